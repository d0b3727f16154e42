package builders;

import entities.TableRowData;

import java.util.ArrayList;

import output.FileManager;

/**
 * Builds project top page documentation.
 * 
 */
public class HtmlProjectBuilder {
    private ArrayList<entities.Package> packages;/** List of packages to document. */
    private String docDirPath;/** Documentation directory path.*/
    private String projectName;/** Project name to document.*/
   
    /**
     * Build the main page of the documentation.
     * @param packages Packages to document.
     * @param docDirPath Documentation location.
     * @param projectName Target project name.
     */
    public HtmlProjectBuilder(ArrayList<entities.Package> packages, String docDirPath,String projectName) {
        this.packages=packages;
        this.docDirPath=docDirPath;
        this.projectName=projectName;
    }
    
    /**
     * Build the main page of documentation.
     */
    public void build() {
        // The index sits at the documentation root, so the stylesheet needs no offset.
        HtmlBuilder htmlBuilder=new HtmlBuilder(projectName,false);
        htmlBuilder.putTitle(projectName);
        htmlBuilder.putSubTitle("Created by Open Virtual Machine Documentation Builder 0.6");
        ArrayList<TableRowData[]> rows=new ArrayList<TableRowData[]>();
        ArrayList<String> colNames=new ArrayList<String>();
        colNames.add("Package");
        colNames.add("Classes");
        for (entities.Package p:packages) {
            TableRowData col0data=new TableRowData();
            col0data.setName(p.getName());
            // A forward slash is used here because it is a URL, while file paths use the platform
            // separator.
            col0data.setLink(p.getName()+"/"+"package_"+p.getName()+".html");
            TableRowData col1data=new TableRowData();
            // The second column shows the number of class names in the package, not a description.
            col1data.setName(String.valueOf(p.getClassNames().size()));
            col1data.setLink(null);
            TableRowData[] rowsArray=new TableRowData[2];
            rowsArray[0]=col0data;rowsArray[1]=col1data;
            rows.add(rowsArray);
        }
        // The table is written even with no packages, leaving only its header row.
        htmlBuilder.putTable(colNames, rows);
        htmlBuilder.close();
        FileManager.createFile(docDirPath+FileManager.getFileSeparator()+"index.html", htmlBuilder.getHtml());
    }
    
}
