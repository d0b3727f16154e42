package builders;

/**
 * Builder process compile time error.
 * 
 */
public class BuildError extends Exception{
    /**
     * Serializable through Exception; keep this value unless the field layout changes
     * incompatibly.
     */
    private static final long serialVersionUID = 1L;
    private String msgError;/** Error description. */
    private String className;/** Class where error was found. */
    private String methodName;/** Method where error was found (if it was found inside a method). */
    private String txtNear;/** Near code of the error. */
    private String lineNumber;/** Line where error was found. */

    /**
     * Build a new compiletime-error.
     * @param msgError Error description.
     * @param className Class where error was found.
     * @param methodName Method where error was found (if it found isnide a method).
     * @param near Near code of the error.
     * @param lineNumber Line number of the error.
     */
    public BuildError(String msgError, String className, String methodName,
                      String near, String lineNumber) {
        this.msgError = msgError;
        this.className = className;
        this.methodName = methodName;
        this.txtNear = near;
        this.lineNumber = lineNumber;
    }
   
    //Setters/getters
    public String getMsgError() {
        return msgError;
    }
    
    public void setMsgError(String msgError) {
        this.msgError = msgError;
    }
    
    public String getClassName() {
        return className;
    }
    
    public void setClassName(String className) {
        this.className = className;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getTxtNear() {
        return txtNear;
    }

    public void setTxtNear(String txtNear) {
        this.txtNear = txtNear;
    }

	@Override
	public String getMessage() {
		// The message is built as "ERROR BUILDING <class>", then line, method, description and
		// near text; null parts are left out, except className, which prints as "null".
		String msg="ERROR BUILDING <"+className+">";
		// The line number is appended with no separator, e.g. "<Foo>12" for class Foo and line
		// "12".
		if (lineNumber!=null) msg+=lineNumber;
		if (methodName!=null) msg+=" IN METHOD '"+methodName+"'";
		msg+=" "+getMsgError();
		if (txtNear!=null) msg+=" NEAR: "+txtNear;
		
		return msg;
	}
}
