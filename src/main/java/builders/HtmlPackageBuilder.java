/*
 * Produces the index page of one package: two tables, classes first and interfaces second, each
 * row linking to the class page and showing the short description of its doc comment. Both passes
 * walk the same classList and pick members by isInterface, and a table is left out when its pass
 * found no rows. The page is written into the package subdirectory beside the class pages, so the
 * bare '<name>.html' links resolve there.
 */
package builders;

import entities.DocComment;
import entities.TableRowData;

import java.util.ArrayList;

import output.FileManager;

/**
 * Builds package documentation.
 * 
 */
public class HtmlPackageBuilder {
    private String docDirPath;
    private String packageName;
    private ArrayList<entities.Class> classList;
    
    /**
     * Documentation package builder.
     * @param packageName Name of package to be build.
     * @param classList List of classes documentation.
     * @param docDirPath Documentation directory path.
     */
    public HtmlPackageBuilder(String packageName, ArrayList<entities.Class> classList,String docDirPath) {
        this.docDirPath=docDirPath;
        this.packageName=packageName;
        this.classList=classList;
    }

    /**
     * builds the package documentation.
     */
    public void build() {
        // Linked with ../code.css since the page sits in a subdirectory of docDirPath.
        HtmlBuilder htmlBuilder=new HtmlBuilder(packageName,true);
        htmlBuilder.putTitle("Package: "+packageName);
        htmlBuilder.putSubTitle("Created by Open Virtual Machine Documentation Builder 0.6");
        ArrayList<TableRowData[]> rows=new ArrayList<TableRowData[]>();
        ArrayList<String> colNames=new ArrayList<String>();
        colNames.add("Class");
        colNames.add("Description");
        for (entities.Class c:classList) {
            if (c.isInterface()) {
                continue;
            }
            DocComment doc=c.getDoc();
            String shortD=null;
            // Both flags stay false when the class has no doc comment.
            boolean privClass=false;boolean deprecated=false;
            if (doc!=null) {
                doc.parse();
                shortD=doc.getShortDescription();
                privClass=doc.isPrivate();
                deprecated=doc.isDeprecated();
            }
            // Leading space then markers; for example a private, deprecated class Foo shows as
            // 'Foo (Private)(Deprecated)', and with neither flag the text is 'Foo '.
            String charac=" ";
            if (privClass) charac+="(Private)";
            if (deprecated) charac+="(Deprecated)";
            TableRowData col0data=new TableRowData();
            col0data.setName(c.getName()+charac);
            col0data.setLink(c.getName()+".html");
            TableRowData col1data=new TableRowData();
            col1data.setName(shortD);
            col1data.setLink(null);
            TableRowData[] rowsArray=new TableRowData[2];
            rowsArray[0]=col0data;rowsArray[1]=col1data;
            rows.add(rowsArray);
        }
        if (rows.size()!=0) {
            htmlBuilder.putTable(colNames, rows);
        }
        
        // New lists so the interface table holds only interface rows under its own header.
        rows=new ArrayList<TableRowData[]>();
        colNames=new ArrayList<String>();
        colNames.add("Interface");
        colNames.add("Description");
        for (entities.Class c:classList) {
            if (!c.isInterface()) {
                continue;
            }
            // Interface rows carry no Private or Deprecated markers, only the name.
            TableRowData col0data=new TableRowData();
            col0data.setName(c.getName());
            col0data.setLink(c.getName()+".html");
            DocComment doc=c.getDoc();
            String shortD=null;
            if (doc!=null) {
                doc.parse();
                shortD=doc.getShortDescription();
            }
            TableRowData col1data=new TableRowData();
            col1data.setName(shortD);
            col1data.setLink(null);
            TableRowData[] rowsArray=new TableRowData[2];
            rowsArray[0]=col0data;rowsArray[1]=col1data;
            rows.add(rowsArray);
        }
        if (rows.size()!=0) {
            htmlBuilder.putTable(colNames, rows);
        }
        
        htmlBuilder.close();
        // File name is package_<packageName>.html, the target HtmlProjectBuilder links to from
        // index.html.
        FileManager.createFile(docDirPath+FileManager.getFileSeparator()+packageName+FileManager.getFileSeparator()+"package_"+packageName+".html", htmlBuilder.getHtml());
    }
}
