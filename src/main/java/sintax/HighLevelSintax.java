/*
 * Holds the keyword, operator and type-name strings of the high-level language and checks
 * identifier casing. startsWithUpperCase and startsWithLowerCase compile their regular expression
 * on first use and cache it in a static field. checkMethodNameSintax uses them to require an
 * uppercase first letter for a method named exactly like its class and a lowercase one for every
 * other method, and it throws CompileError otherwise.
 */
package sintax;

import compiler.CompileError;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighLevelSintax {
	
	public static final String WORD_IF="if";
	public static final String WORD_ELSE="else";
	public static final String WORD_ENDIF="endif";
	public static final String WORD_WHILE="while";
	public static final String WORD_ENDWHILE="endwhile";
	public static final String WORD_ASM="asm";
	public static final String WORD_ENDASM="endasm";
	public static final String WORD_ASM_LINE_TERMINATOR=";";
	public static final String WORD_FOR="for";
	public static final String WORD_FOR_TERM_SEPARTOR=";";
	public static final String WORD_FOR_END_SEPARATOR=":";
	public static final String WORD_FOR_ARG_SEPARATOR=",";
	public static final String WORD_ENDFOR="endfor";
	public static final String WORD_TRY="try";
	public static final String WORD_CATCH="catch";
	public static final String WORD_IN="in";
	public static final String WORD_ENDTRY="endtry";
	public static final String WORD_RAISE="raise";
	public static final String WORD_BREAK="break";
	public static final String WORD_RETURN="return";
	
	
	
	public static final String WORD_TRUE="true";
	public static final String WORD_FALSE="false";
	public static final String WORD_NULL="null";
	
	public static final String WORD_PLUS="+";
	public static final String WORD_MINUS="-";
	public static final String WORD_MUL="*";
	public static final String WORD_DIV="/";
	public static final String WORD_REMAINDER="%";
	/**
	 * Both rotate-left parts hold the same text as WORD_BOOL_LT, and both rotate-right parts hold
	 * the same text as WORD_BOOL_GT, so matching by text alone cannot tell these apart.
	 */
	public static final String WORD_ROTATE_LEFT1="<";
	public static final String WORD_ROTATE_LEFT2="<";
	public static final String WORD_ROTATE_RIGHT1=">";
	public static final String WORD_ROTATE_RIGHT2=">";
	/**
	 * These uppercase logic words are distinct from the lowercase WORD_BOOL_OR, WORD_BOOL_AND and
	 * WORD_BOOL_NOT below, because String comparison is case-sensitive.
	 */
	public static final String WORD_LOGIC_OR="OR";
	public static final String WORD_LOGIC_NOT="NOT";
	public static final String WORD_LOGIC_AND="AND";
	public static final String WORD_ASIGN_EQUAL="=";
	public static final String WORD_DOUBLE_QUOTATION="\"";
	public static final String WORD_SINGLE_QUOTATION="'";
	
	public static final String WORD_OPEN_PAR="(";
	public static final String WORD_CLOSE_PAR=")";
	/**
	 * Bracket and array delimiters share the same characters.
	 */
	public static final String WORD_OPEN_BRA="[";
	public static final String WORD_CLOSE_BRA="]";
	public static final String WORD_OPEN_ARRAY="[";
	public static final String WORD_CLOSE_ARRAY="]";
	public static final String WORD_OPEN_BRACE="{";
	public static final String WORD_CLOSE_BRACE="}";
	
	public static final String WORD_LITERAL_ARRAY_SEPARATOR=",";
	/**Class method or attribute access*/
	public static final String WORD_DOT=".";
	public static final String WORD_2DOT=":";
	public static final String WORD_THIS="this";
	public static final String WORD_SUPER="super";
	
	public static final String WORD_BOOL_EQUAL="==";
	public static final String WORD_BOOL_GT=">";
	public static final String WORD_BOOL_LT="<";
	/**
	 * Inequality is written as a single # character.
	 */
	public static final String WORD_BOOL_DIFFERENT="#";
	public static final String WORD_BOOL_INSTANCEOF="instanceof";
	public static final String WORD_BOOL_OR="or";
	public static final String WORD_BOOL_XOR="xor";
	public static final String WORD_BOOL_AND="and";
	public static final String WORD_BOOL_NOT="not";
	public static final String WORD_NEW="new";
	
	
	public static final String WORD_COMMENT="//";
	public static final String WORD_MULTILINE_START_COMMENT = "/*";
	public static final String WORD_MULTILINE_END_COMMENT = "*/";
	public static final String WORD_CLASS="class";
	public static final String WORD_INHERIT="inherits";
	public static final String WORD_IMPLEMENTS="implements";
	public static final String WORD_INTERFACE="interface";
	public static final String WORD_METHOD="meth";
	public static final String WORD_STATIC="static";
	public static final String WORD_ATT="att";
	public static final String WORD_OVERRIDE="override";
	public static final String WORD_VOID="void";
	public static final String WORD_NATIVE="native";
	public static final String WORD_USING="using";
	public static final String WORD_LIBRARY="library";
	public static final String WORD_PACKAGE="package";
	
	//types
	public static final String WORD_CLASS_BYTE="Byte";
	public static final String WORD_CLASS_SBYTE="Sbyte";
	public static final String WORD_CLASS_INT="Int";
	public static final String WORD_CLASS_SINT="Sint";
	public static final String WORD_CLASS_FLOAT="Float";
	public static final String WORD_CLASS_DOUBLE="Double";
	public static final String WORD_CLASS_STRING="String";
	public static final String WORD_CLASS_EXCEPTION="Exception";
	public static final String WORD_CLASS_BYTEARRAY="ByteArray";
	public static final String WORD_CLASS_GENERIC="Generic";
	
	/**
	 * Null until the matching method first runs; each pattern is then reused for every later call.
	 */
	private static Pattern upperCasePattern;
	private static Pattern lowerCasePattern;
	
	/**
	 * matches() tests the whole string, so it must be an ASCII uppercase letter followed only by
	 * letters, digits or underscores: "Point2" gives true; "Point-2", "point" and "" give false,
	 * and null gives false before any matching.
	 */
	public static boolean startsWithUpperCase(String text){
		if(text==null){
			return false;
		}
		if(upperCasePattern==null){
			upperCasePattern=Pattern.compile("^[A-Z](\\w*)");
		}
		Matcher m=upperCasePattern.matcher(text);
		if(m.matches()){
			return true;
		}
		return false;
	}
	
	/**
	 * Same whole-string test with a lowercase first letter: "getX" gives true, while "_x", "GetX"
	 * and "get x" give false.
	 */
	public static boolean startsWithLowerCase(String text){
		if(text==null){
			return false;
		}
		if(lowerCasePattern==null){
			lowerCasePattern=Pattern.compile("^[a-z](\\w*)");
		}
		Matcher m=lowerCasePattern.matcher(text);
		if(m.matches()){
			return true;
		}
		return false;
	}
	
	/**
	 * Validate if the method name is a correct sintax
	 * @param methName Method Name
	 * @param className Class Name
	 */
	public static void checkMethodNameSintax(String methName,String className,int lineNumber,String fileName) throws CompileError{
		// The comparison is case-sensitive. In class "Point", method "Point" takes the uppercase
		// branch and passes, "point" takes the lowercase branch and passes, and "Draw" fails that
		// branch and throws. A null methName throws NullPointerException here.
		if(methName.equals(className)){
			// Here the method name equals the class name, so this also rejects a class name that
			// does not start uppercase, such as "point" in class "point".
			if(!HighLevelSintax.startsWithUpperCase(methName)){
				throw new CompileError(lineNumber, "Sintax error in method definition :"+methName,fileName);
			}
		}else{
			if(!HighLevelSintax.startsWithLowerCase(methName)){
				throw new CompileError(lineNumber, "Sintax error in method definition :"+methName,fileName);
			}
		}
	}
	
	
}
