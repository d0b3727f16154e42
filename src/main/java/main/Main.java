/*
 * Runs the generator from the command line. It parses the arguments and answers an invalid,
 * version or help request with a message, then stops. Otherwise it sets quiet output, compiles and
 * then builds the packages, and prints the elapsed milliseconds. A CompileError or BuildError
 * prints its message and exits with status 0.
 */
package main;

import builders.BuildError;

import compiler.CompileError;

import output.CompilerOut;

public class Main {

	public static final String VERSION="0.6";
	
	public static void main(String[] args) {
		
		InputManager im=new InputManager(args);
		
		// Checked first; help and version clear the invalid flag, so they still reach their own
		// branches.
		if(im.invalidArguments()){
			System.out.println("Error: invalid arguments, try --help");
			return;
		}else if(im.isFlagVersion()){
			System.out.println("Open Virtual Machine Language Doc Generator (2012-2013) Version:"+Main.VERSION);
			return;
		}else if(im.isFlagHelp()){
			printHelp();
			return;
		}

		CompilerOut.setQuiet(im.isFlagQuiet());
		
		long t0 = System.currentTimeMillis();
		
		// The compiler path comes from the VM_COMPILER_PATH environment variable and is null when
		// that variable is unset.
		compiler.Compiler c=new compiler.Compiler(im.getPackagesList(),im.getApplicationPath(),im.getCompilerPath(),im.isFlagQuiet(),im.getProjectName());
		// compile must finish before build; the timing covers both steps plus compiler
		// construction.
		try{
			c.compile();
			c.build();
			long t1 = System.currentTimeMillis();
			long hltime = t1 - t0;
			System.out.println("Time:"+hltime+"[ms]");
			System.out.println("[SUCCESS]");
		}catch(CompileError e){
			System.out.println(e.getMessage());
			System.exit(0);
		}catch(BuildError e){
			System.out.println(e.getMessage());
			System.exit(0);
		}
	}

	private static void printHelp(){
		System.out.println("Parameters:");
		System.out.println("-q: Quiet");
		System.out.println("--help: Prints help information");
		System.out.println("--name: Project name. It is the title for index.html");
		System.out.println("--appdir: Application path");
	}
}
