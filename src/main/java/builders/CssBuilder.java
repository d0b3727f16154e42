/*
 * Accumulates a fixed set of CSS rules in a string buffer and writes them out as code.css inside
 * the documentation directory in one build call. The rules style pre blocks, the body, h1 and h2
 * headings, and the table whose id is hor-minimalist-b, which is the id HtmlBuilder.putTable gives
 * every table it emits. Pages built with a cssOffset link to ../code.css and the others to
 * code.css, so this file must sit in the directory those pages resolve against.
 */
package builders;

import output.FileManager;

/**
 * Builds a CSS based document formater (for HTML documentation).
 * 
 */
public class CssBuilder {
    //Builds a CSS based document formater (for HTML documentation)
	private String docPath;/** Documentation files place. */
    /**
     * Only build appends to this buffer and nothing clears it, so its content grows with every
     * build call.
     */
    private StringBuilder sb;/** String containing the css.*/
    
    /**
     * Build a new Css builder.
     * @param docPath Documentation location at disc.
     */
    public CssBuilder(String docPath) {
        this.docPath=docPath;
        sb=new StringBuilder();
    }

    /**
     * Builds and install the css file.
     */
    public void build() {
        // The first rule styles the pre blocks that HtmlBuilder.putCode emits for signatures,
        // parent class names and package lists.
        sb.append("pre {\n");
        sb.append("\toverflow: auto;\n");
        sb.append("\tborder: solid 1px #9AACAE;\n");
        sb.append("\tfont-family: courier,Georgia,Serif;\n");
        sb.append("\tcolor: $(body.text.color);\n");
        sb.append("\tbackground: #EFEFEF;\n");
        sb.append("\tmargin: 5px;\n");
        sb.append("\tpadding: 5px;\n");
        sb.append("\t}\n");
        sb.append("#hor-minimalist-b\n");
        sb.append("{\n");
        sb.append("\tfont-family: 'Lucida Sans Unicode', 'Lucida Grande', Sans-Serif;\n");
        sb.append("\tfont-size: 12px;\n");
        sb.append("\tbackground: #fff;\n");
        sb.append("\tmargin: 45px;\n");
        sb.append("\twidth: 640px;\n");
        sb.append("\tborder-collapse: collapse;\n");
        sb.append("\ttext-align: left;\n");
        sb.append("}\n");
        sb.append("#hor-minimalist-b th\n");
        sb.append("{\n");
        sb.append("\tfont-size: 14px;\n");
        sb.append("\tfont-weight: normal;\n");
        sb.append("\tcolor: #039;\n");
        sb.append("\tpadding: 10px 8px;\n");
        sb.append("\tborder-bottom: 2px solid #6678b1;\n");
        sb.append("}\n");
        sb.append("#hor-minimalist-b td\n");
        sb.append("{\n");
        sb.append("\tborder-bottom: 1px solid #ccc;\n");
        sb.append("\tcolor: #669;\n");
        sb.append("\tpadding: 6px 8px;\n");
        sb.append("}\n");
        sb.append("#hor-minimalist-b tbody tr:hover td\n");
        sb.append("{\n");
        sb.append("\tcolor: #009;\n");
        sb.append("}\n");
        sb.append("body\n");
        sb.append("{\n");
        sb.append("\tfont-family: 'Lucida Sans Unicode', 'Lucida Grande', Sans-Serif;\n");
        sb.append("\tfont-size: 12px;\n");
        sb.append("}\n");
        sb.append("h1\n");
        sb.append("{\n");
        sb.append("\tfont-family: 'Lucida Sans Unicode', 'Lucida Grande', Sans-Serif;\n");
        sb.append("\tcolor: #039;\n");
        sb.append("}\n");
        sb.append("h2\n");
        sb.append("{\n");
        sb.append("\tfont-family: 'Lucida Sans Unicode', 'Lucida Grande', Sans-Serif;\n");
        sb.append("\tcolor: #039;\n");
        sb.append("}\n");
        
        
        // Written only after every rule is appended; the file name is joined to docPath with the
        // platform separator from FileManager.
        FileManager.createFile(docPath+FileManager.getFileSeparator()+"code.css", sb.toString());
    }
    
    
}
