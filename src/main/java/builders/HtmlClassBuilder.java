/*
 * Renders one class or interface model into a standalone HTML page and writes it as
 * <ClassName>.html inside the package's subdirectory of the documentation directory. build drives
 * an HtmlBuilder in a fixed order: title, class doc tags, parent, imports, library, interfaces, a
 * summary table of methods, then one detailed section per method. Summary rows link to '#' plus
 * the method name, which matches the anchor putH2WithTag writes for each detail section. The
 * private buildMethodStruct turns a method's flags, return type and arguments into the one-line
 * signature shown in each section.
 */
package builders;

import entities.DocComment;
import entities.Method;
import entities.TableRowData;

import java.util.ArrayList;

import output.FileManager;

/**
 * Builds class files documentation.
 * 
 */
public class HtmlClassBuilder {
    private entities.Class c;/** The class instant.*/
    private String packageName;/** Name of the package where the class is located.*/
    private String docDirPath;/** Directory of documenation files.*/
   
    /**
     * Build a new Class documentation builder.
     * @param packageName Package name.
     * @param c Class instance.
     * @param docDirPath Documentation directory.
     */
    public HtmlClassBuilder(String packageName, entities.Class c, String docDirPath) {
        this.c=c;
        this.packageName=packageName;
        this.docDirPath=docDirPath;
    }
    
    /**
     * Builds the class documentation.
     */
    public void build() {
        // cssOffset is true because the page is written one directory below docDirPath, so the
        // stylesheet is found at ../code.css.
        HtmlBuilder htmlBuilder=new HtmlBuilder(c.getName(),true);
        
        if (c.isInterface()){
            htmlBuilder.putTitle("Interface: "+c.getName());
        }
        else {
            htmlBuilder.putTitle("Class: "+c.getName());
        }
        
        //Version and author
        DocComment classDoc=c.getDoc();
        if (classDoc!=null && classDoc.getVersion()!=null) {
            htmlBuilder.putH3Title("Version:"+classDoc.getVersion());
        }
        if (classDoc!=null && classDoc.getAuthor()!=null) {
            htmlBuilder.putH3Title("Author:"+classDoc.getAuthor());
        }

        //Description
        if (classDoc!=null && classDoc.getDescription()!=null) {
           htmlBuilder.putSubTitle(classDoc.getDescription());
        }
        
        //Father class
        if (c.getFatherClassName()!=null) {
            htmlBuilder.putText("Inherits of:");
            htmlBuilder.putCode(c.getFatherClassName());
        }
        
        //Libs used
        htmlBuilder.putText("Used packages:");
        // This block is emitted even when there are no imports, giving an empty pre box; each name
        // is put on its own line.
        StringBuilder usedPackages=new StringBuilder();
        for (String p: c.getImportedPackageNames()) {
            usedPackages.append(p);usedPackages.append("\n");
        }
        htmlBuilder.putCode(usedPackages.toString());
        
        //Library support sentence (if so)
        if (c.getLibraryName()!=null) {
            htmlBuilder.putText("Library:");
            htmlBuilder.putCode(c.getLibraryName());
        }
        
        //Interfaces
        if (c.getInterfacesNames().size()!=0) {
            htmlBuilder.putText("Implemented interfaces:");
            StringBuilder usedInterfaces=new StringBuilder();
            for (String p: c.getInterfacesNames()) {
                usedInterfaces.append(p);usedInterfaces.append("\n");
            }
            htmlBuilder.putCode(usedInterfaces.toString());
        }
        
        //Methods table view
        ArrayList<TableRowData[]> rows=new ArrayList<TableRowData[]>();
        ArrayList<String> colNames=new ArrayList<String>();
        colNames.add("Method");
        colNames.add("Description");
        // First pass over the methods; it calls parse on each method doc, and the details loop
        // below reads the same doc objects without parsing them again, so this loop must run
        // first.
        for (Method m:c.getMethods()) {
            DocComment doc=m.getDoc();
            String shortDesc=null;
            boolean flagPrivate=false;
            boolean flagDeprecated=false;
            if (doc!=null) {
                doc.parse();
                shortDesc=doc.getShortDescription();
                flagPrivate=doc.isPrivate();
                flagDeprecated=doc.isDeprecated();
            }
            TableRowData col0data=new TableRowData();
            // Markers start after one space and pile up in a fixed order; for example a static
            // private method run gives the cell text 'run (S)(P)'. A method counts as a
            // constructor when its name equals the class name.
            String charac=" ";

            if (m.getName().equals(c.getName())) {
                charac+="(C)";
            }
            if (m.isNativeMethod()) {
                charac+="(N)";
            }
            if (m.isStaticMethod()) {
                charac+="(S)";
            }
            if (flagPrivate) {
                charac+="(P)";
            }
            if (flagDeprecated){
                charac+="(D)";
            }
            col0data.setName(m.getName()+charac);
            col0data.setLink("#"+m.getName());
            TableRowData col1data=new TableRowData();
            // A null short description is shown by putTable as '-'.
            col1data.setName(shortDesc);
            col1data.setLink(null);
            TableRowData[] rowsArray=new TableRowData[2];
            rowsArray[0]=col0data;rowsArray[1]=col1data;
            rows.add(rowsArray);
        }
        htmlBuilder.putTable(colNames, rows);
        htmlBuilder.putText("(C):Constructor - (N):Native - (S):Static - (P):Private - (D):Deprecated");
        //Method details
        for (Method m:c.getMethods()) {
            DocComment doc=m.getDoc();
            boolean flagDeprecated=false;
            boolean flagPrivate=false;
            if (doc!=null) {
                flagPrivate=doc.isPrivate();
                flagDeprecated=doc.isDeprecated();
            }
            // Same tests as the summary markers but with full words, each followed by a space, for
            // the subtitle under the heading.
            String charac="";
            if (m.getName().equals(c.getName())) {
                charac+="(Constructor) ";
            }
            if (m.isNativeMethod()) {
                charac+="(Native) ";
            }
            if (m.isStaticMethod()) {
                charac+="(Static) ";
            }
            if (flagPrivate) {
                charac+="(Private) ";
            }
            if (flagDeprecated){
                charac+="(Deprecated) ";
            }
            // Deprecated methods get their heading struck through; the name stays the anchor
            // target either way.
            htmlBuilder.putH2WithTag(m.getName(), flagDeprecated);
            htmlBuilder.putSubTitle(charac);
            String methdStruct=buildMethodStruct(m);
            htmlBuilder.putCode(methdStruct);
            // Without a doc only the heading, markers and signature appear; with one, putList
            // leaves out the Arguments or Exceptions block when its list is empty.
            if (doc!=null) {
                htmlBuilder.putText(doc.getDescription());
                htmlBuilder.putList("Arguments:",doc.getArguments());
                htmlBuilder.putList("Exceptions:",doc.getExceptions());
            }
        }
        htmlBuilder.close();
        // Path is docDirPath/packageName/ClassName.html; HtmlPackageBuilder writes its page into
        // the same package subdirectory, so its bare relative links resolve.
        FileManager.createFile(docDirPath+FileManager.getFileSeparator()+this.packageName+FileManager.getFileSeparator()+c.getName()+".html", htmlBuilder.getHtml());
    }

    /*
     * Build a method struct.
     */
    private String buildMethodStruct(Method m) {
        // Example trace: a static, not overridden method int add(int a, int b) becomes 'static
        // meth int add ( int a,int b )'; with no arguments the tail is '( )'.
        StringBuilder sb=new StringBuilder();
        //Style
        if (m.isStaticMethod()) {
            sb.append("static ");
        }
        if (m.isNativeMethod()) {
            sb.append("native ");
        }
        if (m.isFlagOverriden()) {
            sb.append("override ");
        }
        // Exactly one of override or meth is written, since the two tests are complementary.
        if (!m.isFlagOverriden()) {
            sb.append("meth ");
        }

        sb.append(m.getReturnTypeName()+" ");
        sb.append(m.getName()+" ");
        sb.append("( ");
        if (!m.getArgsArray().isEmpty()) {
            for (int i=0;i<m.getArgsArray().size();i++){
                entities.Object arg=m.getArgsArray().get(i);
                sb.append(arg.getTypeName()+" "+arg.getName());
                // A comma goes between arguments and the closing ' )' comes only after the last
                // one, so the else branch runs once per call.
                if ((i+1)<m.getArgsArray().size()) {
                    sb.append(",");
                }
                else {
                    sb.append(" ");sb.append(")");
                }
            }
        }
        else {
            sb.append(")");
        }
        return sb.toString();
    }
}
