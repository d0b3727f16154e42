package sintax;

/**
 * Instruction mnemonics and keywords of the low-level language, as plain string constants.
 */
public class AsmSintax {

	/**
	 * These fields are not final, so any code may reassign a mnemonic at run time and change every
	 * later use.
	 */
	public static String INST_ADD="add";
	public static String INST_OR="or";
	public static String INST_XOR="xor";
	public static String INST_NOT="not";
	public static String INST_SUB="sub";
	public static String INST_MUL="mul";
	public static String INST_AND="and";
	public static String INST_DIV="div";
	public static String INST_REMAINDER="remainder";
	public static String INST_ROTATE_LEFT="rotatel";
	public static String INST_ROTATE_RIGHT="rotater";
	public static String INST_CPYVAL="cpyval";
	public static String INST_MOVLR="movlr";
	public static String INST_MOVPRP="movprp";
	public static String INST_MOVP="movp";
	public static String INST_MOVLA="movla";
	public static String INST_CALL="call";
	public static String INST_CALLN="calln";
	public static String INST_CALLS="calls";
	public static String INST_CALLSN="callsn";
	public static String INST_READRETP="readretp";
	public static String INST_READVALRETP="readvalretp";
	public static String INST_CLEARRP="clearrp";
	public static String INST_PUSHPARAM="pushparam";
	public static String INST_PUSHSTATICPARAM="pushstaticparam";
	public static String INST_NEW="new";
	public static String INST_INH="inh";
	public static String INST_CMPEQ="cmpeq";
	public static String INST_CMPGT="cmpgt";
	public static String INST_CMPLT="cmplt";
	public static String INST_CMPNEQ="cmpneq";
	public static String INST_ISNULL="isnull";
	public static String INST_INSTANCEOF="instanceof";
	public static String INST_BIFFALSE="biffalse";
	public static String INST_GOTO="goto";
	/**
	 * The return mnemonic is spelled out in full, unlike most others here.
	 */
	public static String INST_RET="return";
	public static String INST_DELHEAP="delheap";
	public static String INST_NEWARRAY="newarray";
	public static String INST_MOVPA="movpa";
	public static String INST_CPYVALPA="cpyvalpa";
	public static String INST_MOVAP="movap";
	public static String INST_CPYVALAP="cpyvalap";
	public static String INST_REDIMM="redimm";
	public static String INST_CPYVALOFF="cpyvaloff";
	public static String INST_TRY="try";
	public static String INST_CATCH="catch";
	public static String INST_ENDTRY="endtry";
	public static String INST_READEX="readex";
	public static String INST_RAISE="raise";
	
	/**Obtains the size of array passed in the first argument*/
	public static final String INST_PASIZE="pasize";
	/**Obtains the size of array by value passed in the first argument*/
	public static final String INST_BASIZE="basize";
	/**Add value to array when the first argument contains the array container*/
	public static final String INST_ADDVALARRAY="addvalarray";
	/**Add reference value to array when the first argument contains the array container*/
	public static final String INST_ADDPARRAY="addparray";
	/**Change the size of array*/
	public static final String INST_REDIMMA="redimma";
	/**Compare if two reference values refers to the same object*/
	public static final String INST_CMPEQP="cmpeqp";
	/**Compare if two reference values don't refer to the same object*/
	public static final String INST_CMPNEQP="cmpneqp";
	/**Redimm array, copy the values set in the second argument*/
	public static final String INST_REDIMMVALA="redimmvala";
	
	/**
	 * These keywords match the same words in HighLevelSintax, so both languages share them.
	 */
	public static final String WORD_INHERIT="inherits";
	public static final String WORD_IMPLEMENTS="implements";
	public static final String WORD_INTERFACE="interface";
	public static final String WORD_METHOD="meth";
	public static final String WORD_STATIC="static";
	public static final String WORD_CLASS="class";
	public static final String WORD_OVERRIDE="override";
	/**
	 * WORD_NEW and WORD_VAR stay non-final, unlike the keywords around them.
	 */
	public static String WORD_NEW="new";
	public static final String WORD_NATIVE="native";
	public static final String WORD_USING="using";
	public static final String WORD_LIBRARY="library";
	public static final String WORD_PACKAGE="package";

	public static String WORD_VAR="var";

	/**
	 * Includes the trailing colon, so a match needs the whole token.
	 */
	public static final String WORD_LINE="$line:";
}
