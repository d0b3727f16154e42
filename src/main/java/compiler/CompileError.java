/*
 * Checked exception for a source error that carries a file name, a line number and a message text.
 * Callers usually build the text from the constants here plus a detail such as ':class'.
 * getMessage joins the three parts in a fixed format.
 */
package compiler;

public class CompileError extends Exception {

	/**
	 * Message texts; callers may append a detail after them, as in ERROR_MSG_RESERVED_WORD +
	 * ":using".
	 */
	public static final String ERROR_MSG_INVALID_PARAMS_INST = "Invalid params in instruction";
	public static final String ERROR_MSG_RESERVED_WORD = "Reserved word";
	public static final String ERROR_MSG_LABEL_OUTSIDE_METHOD = "Label outside method";
	public static final String ERROR_MSG_STATIC_ONLY_FOR_CLASS = "Static only for class attribute";
	public static final String ERROR_MSG_VAR_DEFINITION = "Sintax error in object definition ";
	public static final String ERROR_MSG_METH_DEFINITION = "Sintax error in method definition ";
	public static final String ERROR_MSG_CLASS_DEFINITION = "Sintax error in class definition ";
	public static final String ERROR_MSG_UNKNOWN_OBJ = "Unknown object ";
	public static final String ERROR_MSG_UNKNOWN_CLASS = "Unknown class ";
	public static final String ERROR_MSG_UNKNOWN_METH = "Unknown method ";
	public static final String ERROR_MSG_UNKNOWN_INTERFACE = "Unknown interface ";
	public static final String ERROR_MSG_FORBIDDEN_IN_INTERFACE = "Forbidden word in interface ";
	public static final String ERROR_MSG_INTERFACE_DEFINITION = "Sintax error in interface definition ";
        public static final String ERROR_MSG_UNIMPLEMENTED_METHOD = "Unimplemented Method ";
	public static final String ERROR_MSG_CONSTRUCTOR_VOID = "Constructor must return void ";
        public static final String ERROR_MSG_CONSTRUCTOR_MISSING = "Constructor missing in class ";
	public static final String ERROR_MSG_REPEATED_METH_DEFINITION = "Repeated method definition ";
	public static final String ERROR_MSG_LIBRARY_ALREADY_DEFINED = "Library already defined ";
	public static final String ERROR_MSG_LIBRARY_NAME_MISSING = "Library name missing ";
	public static final String ERROR_MSG_LIBRARY_EXPECTED = "\'library\' expected ";
	public static final String ERROR_MSG_INVALID_PACKAGE = "Invalid Package ";
	public static final String ERROR_MSG_PACKAGE_ALREADY_DEFINED = "Package already defined";
	public static final String ERROR_MSG_INVALID_STRING = "Invalid String format ";
	public static final String ERROR_MSG_INVALID_LITERAL_ARRAY = "Invalid Literal value in array definition ";
	public static final String ERROR_MSG_INTEGER_TYPE = "Integer type ";
	public static final String ERROR_MSG_INVALID_CHAR = "Invalid Char format ";
	public static final String ERROR_MSG_PRIMITIVE_ITEM_EXPECTED = "Primitive Item";

	private static final long serialVersionUID = 1L;

	/**
	 * Zero means no line is known, and getMessage then leaves out the line part.
	 */
	private int lineNumber;
	
	
	private String msgError;
	private String fileName;
	
	public CompileError(int lineNumber,String msgError,String fileName)
	{
		this.setLineNumber(lineNumber);
		this.setMsgError(msgError);
		this.setFileName(fileName);
	}

	/**
	 * Private: the stored text is exposed only through getMessage.
	 */
	private String getMsgError() {
		return msgError;
	}

	public void setMsgError(String msgError) {
		this.msgError = msgError;
	}

	private int getLineNumber() {
		return lineNumber;
	}

	public void setLineNumber(int lineNumber) {
		this.lineNumber = lineNumber;
	}
	
	@Override
	public String getMessage()
	{
		String msg="ERROR <"+this.getFileName()+">";
		
		if(this.getLineNumber()!=0)
			msg+= " line:"+this.getLineNumber();
		
		msg+= " "+ this.getMsgError();
		return msg;
	}

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
	
}
