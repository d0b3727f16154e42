/*
 * Turns packages of source files into documentation pages. compile gives each file its own
 * ClassCompiler, feeds it every line and stores it in the package. build later reads those stored
 * compilers, so compile must run first. A CompileError is not caught here, so the first error ends
 * compilation.
 */
package compiler;

import builders.BuildError;
import builders.CssBuilder;
import builders.HtmlClassBuilder;
import builders.HtmlPackageBuilder;
import builders.HtmlProjectBuilder;

import java.util.ArrayList;

import output.CompilerOut;
import output.FileManager;

/**
 * Drives the two phases: compile parses every class file in every package, and build writes the
 * HTML and CSS documentation from the parsed results.
 */
public class Compiler {

	private ArrayList<entities.Package> packages;
	private String applicationPath;
	private String projectName;

	/**
	 * path is the root that holds one subdirectory per package; documentation output is also
	 * written below it.
	 */
	public Compiler(ArrayList<entities.Package> packages, String path, String compilerPath,boolean flagQuiet,String projectName) {
		this.packages = packages;
		this.applicationPath = path;
                this.projectName = projectName;
	}

	public boolean compile() throws CompileError {
                
                System.out.println("Compiling documentation...");
            
		// Compilers are added to the package in the order getClassNames returns after
		// sortClassesByName, and build keeps that order.
		for (entities.Package p : packages) {
                        p.sortClassesByName();                                                
			for (String fileName : p.getClassNames()) {
                                long startTime = System.currentTimeMillis();
				ClassCompiler cp = new ClassCompiler();
				cp.initCompileClass(fileName);
				// The class name is the file name up to its first dot, so Dog.src gives Dog, and
				// the file's header must name that class.
				String[] nameParts = fileName.split("\\.");//obtengo el className
				cp.setClassName(nameParts[0]);// del filename
				FileManager fm = new FileManager();
				fm.openFile(this.applicationPath+FileManager.getFileSeparator()+p.getName()+FileManager.getFileSeparator()+fileName);
				String line = null;
				// Lines are fed in order; a CompileError thrown here leaves compile at once, and
				// no later file is processed.
				while ((line = fm.getLine()) != null) {
					cp.analizeLine(line);
				}
                                long endTime = System.currentTimeMillis();
                                CompilerOut.print("<" + fileName + ">--OK Time:" + (endTime - startTime)+ "[ms]");
				p.addClassCompiler(cp);
			}
		}

		// Failure is reported only by exception, so a normal return is always true.
		return true;
	}
        
	/**
	 * Must run after compile, since it reads the ClassCompilers stored in each package.
	 */
	public void build() throws BuildError
	{	
                System.out.println("Building documentation...");
            
		// All output goes under a doc directory in the application path: the index first, then a
		// subdirectory and package page per package, one page per class, and the stylesheet last.
		String docDirPath = FileManager.createDirectory(applicationPath,"doc");
                CompilerOut.print("Building index.html...");
		HtmlProjectBuilder htmlProjectBuilder = new HtmlProjectBuilder(this.packages,docDirPath,projectName);
		htmlProjectBuilder.build();
		
		for (entities.Package p : this.packages) {//for each package
                    
                    FileManager.createDirectory(docDirPath, p.getName());
                    ArrayList<ClassCompiler> classCompilersList = p.getClassCompilersList();
                    ArrayList<entities.Class> classesToCompile = new ArrayList<>();
                    
                    // Collects the entities.Class result of each stored compiler, which exists
                    // only after compile has run for this package.
                    for(ClassCompiler cc : classCompilersList)
                        classesToCompile.add(cc.getClassInfo());
                    
                    CompilerOut.print("Building package "+p.getName()+"...");
                    HtmlPackageBuilder htmlPackageBuilder = new HtmlPackageBuilder(p.getName(),classesToCompile,docDirPath);
                    htmlPackageBuilder.build();
                    
                    for (entities.Class toBuildClass : classesToCompile) {//for each class
                        long startTime = System.currentTimeMillis();
                        String outputFileName = toBuildClass.getName();
                        // Methods are sorted just before the class page is written.
                        toBuildClass.sortMethods();//sort methods
                        HtmlClassBuilder htmlClassBuilder = new HtmlClassBuilder(p.getName(),toBuildClass,docDirPath);
                        htmlClassBuilder.build();
                        
                        long endTime = System.currentTimeMillis();                        
                        CompilerOut.print("<"+p.getName()+"."+outputFileName+">--OK Time:" + (endTime - startTime)+ "[ms]");
                    }
		}
                
                CompilerOut.print("Creating CSS file...");
                CssBuilder cssb = new CssBuilder(docDirPath);
                cssb.build();
	}
}
