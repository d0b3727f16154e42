package builders;

/**
 * Escapes text for HTML pages.
 * 
 */
public class HTMLEncode {

    /**
     * Escapes the HTML special characters.
     * @param txt Text to be encoded, null gives an empty text.
     * @return Encoded text.
     */
    public static String encode(String txt) {
        // Null and empty input both give an empty string.
        if (txt==null) {
            return "";
        }
        StringBuilder sb=new StringBuilder();
        for (char ch:txt.toCharArray()) {
            switch (ch) {
                // Each input character is replaced on its own, so entities already written are
                // never escaped a second time.
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                // The apostrophe is escaped too, so the result also fits single-quoted attributes.
                case '\'': sb.append("&#39;"); break;
                default: sb.append(ch);
            }
        }
        return sb.toString();
    }
}
