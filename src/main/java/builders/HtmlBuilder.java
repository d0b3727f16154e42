package builders;

import entities.TableRowData;

import java.util.ArrayList;

/**
 * Builds HTML code fragments.
 * 
 */
public class HtmlBuilder {
	private StringBuilder html;/** String containing the HTML code.*/
    
    /**
     * Build a new HTML document of given title.
     * @param title Web page title tag.
     * @param cssOffset Flag indicating if css should have a offset because it is under sub-directories.
     */
    public HtmlBuilder(String title,boolean cssOffset) {
        // The head is opened here, so every page gets its doctype, title and stylesheet link
        // before any body content is added.
        html=new StringBuilder();
        html.append("<!DOCTYPE html PUBLIC '-//W3C//DTD HTML 4.01//EN'>\n");
        html.append("<html>\n");
        html.append("\t<head>\n");
        html.append("\t\t<title>");html.append(HTMLEncode.encode(title));html.append("</title>\n");
        if (cssOffset) {
            // Pages one directory below the documentation root need the parent path to reach the
            // shared stylesheet.
            html.append("\t\t<link rel='stylesheet' type='text/css' href='../code.css' />\n");
        }
        else {
            html.append("\t\t<link rel='stylesheet' type='text/css' href='code.css' />\n");
        }
        html.append("\t</head>\n");
        html.append("\t<body>\n");
    }
    
    /**
     * Ends the document.
     */
    public void close() {
        // Must be called once, after all content and before getHtml, or the body and html tags
        // stay open.
        html.append("\t</body>\n");
        html.append("</html>\n");
    }
    
    /**
     * Inserts a big title.
     * @param title Title to be inserted.
     */
    public void putTitle(String title) {
        html.append("\t<h1>");html.append(HTMLEncode.encode(title));html.append("</h1>\n");
    }
    
    /**
     * Inserts a italic text from the document.
     * @param st Text to be inserted.
     */
    public void putSubTitle(String st) {
        html.append("\t<address>");html.append(HTMLEncode.encode(st));html.append("</address>\n");
    }
    
    /**
     * Inserts a h3 title.
     * @param st Text to be inserted.
     */
    public void putH3Title(String st) {
        html.append("\t<h3>");html.append(HTMLEncode.encode(st));html.append("</h3>\n");
    }
    
    /**
     * Inserts a paragraph text from the document.
     * @param st Text to be inserted.
     */
    public void putText(String st) {
        html.append("\t<p>");html.append(HTMLEncode.encode(st));html.append("</p>\n");
    }
    
    /**
     * Inserts a short code section from the document.
     * @param st Text to be inserted.
     */
    public void putCode(String st) {
        html.append("\t<pre>\n");        
        html.append(HTMLEncode.encode(st));
        html.append("</pre>\n");
    }
    
    /**
     * Inserts a big title tag.
     * @param txt Text tag to be inserted.
     * @param strike Strike the text
     */
    public void putH2WithTag(String txt, boolean strike) {
        // The anchor name is the encoded text itself, so HtmlClassBuilder links of the form
        // "#name" point here only when the name encodes to itself.
        html.append("\t<h2><a name='");html.append(HTMLEncode.encode(txt));html.append("'>");
        if (strike) {
            html.append("<strike>");html.append(HTMLEncode.encode(txt));html.append("</strike>");
        }
        else {
            html.append(HTMLEncode.encode(txt));
        }
        html.append("</a></h2>\n");
    }

    /**
     * Adds a List of short strings.
     * @param title Title of the list.
     * @param items Array of items to be added.
     */
	public void putList(String title, ArrayList<String> items) {
        // An empty list writes nothing at all, not even its title.
        if (items.size()==0) {
            return;
        }
        putSubTitle(title);
        // Unlike the other fragments, these tags get no line breaks, so the list is written on one
        // line.
        html.append("\t<ul>");
        for (String i:items) {
            html.append("\t\t<li>");
            html.append(HTMLEncode.encode(i));
            html.append("\t\t</li>");
        }
        html.append("\t</ul>");
        
    }
	
	/**
	 * Adds a parametrized table.
	 * @param colNames Column names.
	 * @param rows Data of rows.
	 */
	public void putTable(ArrayList<String>colNames, ArrayList<TableRowData[]>rows) {
        html.append("\t<table id='hor-minimalist-b'>\n");
        html.append("\t<thead>\n");
        html.append("\t\t<tr>\n");
        for (String colName:colNames) {
            html.append("\t\t\t<th scope='col'>");
            html.append(HTMLEncode.encode(colName));
            html.append("</th>\n");
        }
        html.append("\t\t</tr>\n");
        html.append("\t</thead>\n");
        html.append("\t<tbody>\n");
        for (TableRowData[] rowArray:rows){
            html.append("\t\t<tr>\n");
            // Each row array is written cell by cell, so a row shorter or longer than colNames
            // gives a ragged table.
            for (TableRowData row:rowArray) {
                // A cell with no link shows its name, or "-" when the name is null.
                if (row.getLink()==null){
                    html.append("\t\t\t<td>");
                    if (row.getName()==null) {
                        html.append("-");
                    }
                    else {
                        html.append(HTMLEncode.encode(row.getName()));
                    }
                    html.append("</td>\n");
                }
                else {
                    // Linked cells encode both link and name; the name is not checked for null
                    // here.
                    html.append("\t\t\t<td><a href='");
                    html.append(HTMLEncode.encode(row.getLink()));
                    html.append("'>");
                    html.append(HTMLEncode.encode(row.getName()));
                    html.append("</a></td>\n");
                }
                   
            }
            html.append("\t\t</tr>\n");
        }
        
        html.append("\t</tbody>\n");
        html.append("\t</table>\n");
        
	}
    
    /**
     * Get the HTML code.
     * @return Formated HTML code.
     */
    public String getHtml() {
        return html.toString();
    }
}
