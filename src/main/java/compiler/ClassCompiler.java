package compiler;

import entities.DocComment;
import entities.Method;

import java.util.regex.Pattern;

import sintax.HighLevelSintax;

public class ClassCompiler {
    /**
     * Values held in status: UNKNOW until a class or interface header is read, then CLASS or
     * INTERFACE, then a method state once a method header is read; a class or interface header in
     * any state but UNKNOW is rejected.
     */
    public static final int STATUS_UNKNOW = 0;
    public static final int STATUS_CLASS = 1;
    public static final int STATUS_LOCAL_METHOD = 2;
    public static final int STATUS_STATIC_METHOD = 3;
    public static final int STATUS_INTERFACE = 4;

    /**
     * Expected type name, set by the caller from the file name; class and interface headers must
     * name exactly this.
     */
    private String className;
    /**
     * Created by the class or interface header; every later using and method line writes into it.
     */
    private entities.Class actualClass;
    /**
     * Method built from the most recent method header.
     */
    private Method actualMethod;
    private int status;
    private int lineNumber;
    private String fileName;
    /**
     * Word separator shared by all instances and compiled by the first initCompileClass call. It
     * splits on spaces, tabs, semicolons, parentheses and commas, so 'meth void run(int a, int b)'
     * yields meth, void, run, int, a, an empty piece from ', ', int and b; filterParts then drops
     * the empty piece.
     */
    private static Pattern p;
    private boolean flagMultiLineComment;
    private DocComment docComment;

    /**
     * Resets the per-file parse state; docComment is left as it is. On the first instance this
     * must run before analizeLine, because it compiles the shared pattern.
     */
    public void initCompileClass(String fileName) {
        status=STATUS_UNKNOW;
        this.lineNumber=0;
        this.fileName=fileName;
        if(p==null)
            p = Pattern.compile ("^ {1,}| |;|\\(|,|\\)|^\\t{1,}|\\t");
        this.flagMultiLineComment=false;
    }

    /**
     * Handles one raw line: removes comment text, counts the line, splits it into words and
     * applies the keyword rules below. A line whose first word is none of these keywords, such as
     * a statement inside a method, passes without effect. Every rule failure throws CompileError
     * with the current line number and file name.
     */
    public void analizeLine(String line) throws CompileError
    {
        if(!flagMultiLineComment){ 
            int indexComment = indexOfComment(line,"//");
            
            if( indexComment != -1)
                line= line.substring(0, indexComment);
            
            indexComment = indexOfComment(line,"/*");
            
            // A block comment opens on this line: its text goes into a fresh DocComment and the
            // comment is cut out of the line.
            if( indexComment != -1){
                
                int indexEndComment=indexOfComment(line,"*/");
                docComment = new DocComment();
                
                if(indexEndComment == -1) {
                    docComment.append(line.substring(indexComment+2, line.length()));
                    docComment.append("\n");
                    line= line.substring(0, indexComment);
                    flagMultiLineComment=true;
                }else {
                    docComment.append(line.substring(indexComment+2, indexEndComment));
                    String lineAux = line.substring(0, indexComment);
                    
                    String lineAux2 = line.substring(indexEndComment+2,line.length());
                    line = (lineAux + lineAux2);
                }
            }
        }else {
            
            int indexEndComment=indexOfComment(line,"*/");
            
            if(indexEndComment == -1) {
                docComment.append(line);
                docComment.append("\n");
                // A single space splits into no words, so filterParts turns it into one empty word
                // and no rule matches.
                line = " ";
            }else {
                docComment.append(line.substring(0, indexEndComment));
                docComment.append("\n");
                line = line.substring(indexEndComment+2,line.length());
                flagMultiLineComment = false;
            }
        } 
        
        this.lineNumber++;
        String[] parts = p.split(line);
        // After filtering, parts always has at least one element, so reading parts[0] is valid
        // even for a blank line.
        parts = filterParts(parts);

        if (parts[0].equals("class")) {
            if(this.status != STATUS_UNKNOW)
                throw new CompileError(this.lineNumber,CompileError.ERROR_MSG_RESERVED_WORD+":class",this.fileName);
            
            this.status = STATUS_CLASS;

            // Accepted forms are 'class Name' with two words, or four or more words with inherits
            // or implements as the third; three words always fail. The name must start with an
            // upper-case letter and equal className.
            if (parts.length > 1 && parts.length!=3 && HighLevelSintax.startsWithUpperCase(parts[1]) && parts[1].equals(this.className)) {
                this.actualClass = new entities.Class();
                this.actualClass.setName(className);

                // Example: 'class Dog inherits Animal implements Pet Toy' sets father Animal, and
                // scanning from word 4 adds Pet and Toy; 'class Dog implements Pet' scans from
                // word 2.
                if (parts.length >= 4) {
                    if (parts[2].equals("inherits") || parts[2].equals("implements")) {
                        int startWord = 2;
                        if (parts[2].equals("inherits")) {
                            this.actualClass.setFatherClassName(parts[3]);
                            this.actualClass.setFlagInherit(true);
                            startWord = 4;
                        }

                        this.loadInterfaces(parts, startWord, this.lineNumber,this.fileName);
                    } else {
                        throw new CompileError(this.lineNumber,CompileError.ERROR_MSG_CLASS_DEFINITION+":"+parts[2]+" unknown ", this.fileName);
                    }
                }
                this.actualClass.setDoc(docComment);
                docComment = null;
            } else
                throw new CompileError(this.lineNumber, CompileError.ERROR_MSG_CLASS_DEFINITION, this.fileName);
        }
        
        // Interface header: the same single-header rule and name check as for class, but words
        // after the name are not read.
        if (parts[0].equals("interface")) {
            if(this.status != STATUS_UNKNOW)
                throw new CompileError(this.lineNumber,CompileError.ERROR_MSG_RESERVED_WORD+":interface",this.fileName);
            
            this.status = STATUS_INTERFACE;
            this.actualClass = new entities.Class();
            this.actualClass.setName(className);
            this.actualClass.setInterface(true);

            if (parts.length > 1 && parts.length != 3 && HighLevelSintax.startsWithUpperCase(parts[1]) && parts[1].equals(this.className)) {
                this.actualClass.setDoc(docComment);
                docComment = null;
            } else 
                throw new CompileError(this.lineNumber, CompileError.ERROR_MSG_INTERFACE_DEFINITION, this.fileName);
        }        

        // Once a method header has been read, using lines are skipped without any check. Otherwise
        // the form must be exactly 'using library X' or 'using package X', placed after the
        // header.
        if (parts[0].equals("using") && this.status != STATUS_LOCAL_METHOD && this.status != STATUS_STATIC_METHOD) {
            if (parts.length != 3) {
                throw new CompileError(this.lineNumber, CompileError.ERROR_MSG_CLASS_DEFINITION, this.fileName);
            }
            
            if(!(parts[1].equals("library") || parts[1].equals("package")) )
                throw new CompileError(this.lineNumber, CompileError.ERROR_MSG_LIBRARY_EXPECTED, this.fileName);
            
            if(this.status != STATUS_CLASS && this.status != STATUS_INTERFACE)
                throw new CompileError(this.lineNumber, CompileError.ERROR_MSG_RESERVED_WORD+":using", this.fileName);

            if (parts[2].equals(""))
                throw new CompileError(this.lineNumber, CompileError.ERROR_MSG_LIBRARY_NAME_MISSING, this.fileName);
            
            // A library may be named only once and only in a class. A package is added to a list,
            // and a false return from addImportedPackageName is reported as a duplicate.
            if(parts[1].equals("library")){
                if (this.status == STATUS_INTERFACE)
                    throw new CompileError(this.lineNumber, CompileError.ERROR_MSG_RESERVED_WORD+":library", this.fileName);

                if (this.actualClass.getLibraryName() != null)
                    throw new CompileError(lineNumber, CompileError.ERROR_MSG_LIBRARY_ALREADY_DEFINED, this.fileName);

                this.actualClass.setLibraryName(parts[2]);
            }else{
                if(!this.actualClass.addImportedPackageName(parts[2]))
                    throw new CompileError(this.lineNumber, CompileError.ERROR_MSG_PACKAGE_ALREADY_DEFINED, this.fileName);
            }
        }

        // Method declarations are valid only after a class or interface header.
        if (this.status == STATUS_UNKNOW && (parts[0].equals("meth") || parts[0].equals("override") || parts[0].equals("native") || parts[0].equals("static")))
            throw new CompileError(this.lineNumber, CompileError.ERROR_MSG_RESERVED_WORD+":"+parts[0], this.fileName);

        // Words are meth, return type, name, then a type/name pair per parameter, so the count is
        // 3 + 2 × params and must be odd; 'meth int sum(int a, int b)' gives 7.
        if (parts[0].equals("meth") ) {
            if (parts.length>=3 && (parts.length&1)==1) {//odd

                HighLevelSintax.checkMethodNameSintax(parts[2], className, this.lineNumber, this.fileName);
              
                this.status = STATUS_LOCAL_METHOD;
                this.actualMethod = new Method();
                this.actualMethod.setStaticMethod(false);
                this.actualMethod.setFlagOverriden(false);
                this.actualMethod.setNativeMethod(false);
                loadMethodinfo(parts, 0);
                // A false return from addMethod is reported as a repeated definition; the doc
                // comment is attached only after a successful add.
                if (!this.actualClass.addMethod(actualMethod))
                    throw new CompileError(lineNumber, CompileError.ERROR_MSG_REPEATED_METH_DEFINITION + " '" + actualMethod.getName() + "'", this.fileName);
                
                this.actualMethod.setDoc(docComment);
                docComment = null;

            } else
                throw new CompileError(this.lineNumber, CompileError.ERROR_MSG_METH_DEFINITION, this.fileName);
        }
        
        // override and native add one leading word, so valid counts are 4 + 2 × params, which is
        // even, and loadMethodinfo gets offset 1 to skip that word.
        if (parts[0].equals("override")) {
            if (this.actualClass.isInterface())
                throw new CompileError(this.lineNumber, CompileError.ERROR_MSG_FORBIDDEN_IN_INTERFACE, this.fileName);
            
            if (parts.length>=4 && (parts.length&1)==0 && parts[1].equals("meth")) {//even

                HighLevelSintax.checkMethodNameSintax(parts[3], className, this.lineNumber, this.fileName);
                
                this.status = STATUS_LOCAL_METHOD;
                actualMethod = new Method();
                this.actualMethod.setStaticMethod(false);
                this.actualMethod.setFlagOverriden(true);
                this.actualMethod.setNativeMethod(false);
                
                loadMethodinfo(parts, 1);
                if (!this.actualClass.addMethod(this.actualMethod))
                    throw new CompileError(lineNumber, CompileError.ERROR_MSG_REPEATED_METH_DEFINITION + " '" + actualMethod.getName() + "'", fileName);

                this.actualMethod.setDoc(docComment);
                docComment = null;
            } else
                throw new CompileError(this.lineNumber, CompileError.ERROR_MSG_METH_DEFINITION, this.fileName);
        }
        
        if (parts[0].equals("native")) {
            if (this.actualClass.isInterface())
                throw new CompileError(this.lineNumber, CompileError.ERROR_MSG_FORBIDDEN_IN_INTERFACE, this.fileName);
            
            if (parts.length>=4 && (parts.length&1)==0 && parts[1].equals("meth")) {//even

                HighLevelSintax.checkMethodNameSintax(parts[3], className,this.lineNumber, this.fileName);
                
                this.status = STATUS_LOCAL_METHOD;
                actualMethod = new Method();
                this.actualMethod.setStaticMethod(false);
                this.actualMethod.setFlagOverriden(false);
                this.actualMethod.setNativeMethod(true);

                loadMethodinfo(parts, 1);
                if (!this.actualClass.addMethod(this.actualMethod))
                    throw new CompileError(lineNumber, CompileError.ERROR_MSG_REPEATED_METH_DEFINITION + " '" + actualMethod.getName() + "'", fileName);

                this.actualMethod.setDoc(docComment);
                docComment = null;
            } else
                throw new CompileError(this.lineNumber, CompileError.ERROR_MSG_METH_DEFINITION, this.fileName);
        }
        
        // static must be followed by meth, native or att; a static att line is accepted here and
        // records nothing.
        if (parts[0].equals("static")) {
            if (this.actualClass.isInterface())
                throw new CompileError(this.lineNumber, CompileError.ERROR_MSG_FORBIDDEN_IN_INTERFACE, this.fileName);
            
            if (parts.length == 1)
                throw new CompileError(lineNumber,CompileError.ERROR_MSG_RESERVED_WORD+":static",this.fileName);

            // Status and the new Method are set before the word count is checked; the count rule
            // is the same as for override.
            if (parts[1].equals("meth")) {
                this.status = STATUS_STATIC_METHOD;
                this.actualMethod = new Method();
                this.actualMethod.setStaticMethod(true);
                this.actualMethod.setFlagOverriden(false);
                
                if (parts.length>=4 && (parts.length&1)==0) {//even

                    HighLevelSintax.checkMethodNameSintax(parts[3], className, this.lineNumber, this.fileName);
                    
                    loadMethodinfo(parts, 1);
                    
                    if (!this.actualClass.addMethod(actualMethod))
                        throw new CompileError(lineNumber, CompileError.ERROR_MSG_REPEATED_METH_DEFINITION + " '" + actualMethod.getName() + "'", fileName);

                    this.actualMethod.setDoc(docComment);
                    docComment = null;

                } else
                    throw new CompileError(this.lineNumber, CompileError.ERROR_MSG_METH_DEFINITION, this.fileName);
            }else if (parts[1].equals("native")) {
                if (this.actualClass.isInterface())
                    throw new CompileError(this.lineNumber, CompileError.ERROR_MSG_FORBIDDEN_IN_INTERFACE, this.fileName);

                // static native meth has two leading words, so the count is 5 + 2 × params, which
                // is odd, and the signature starts at offset 2; status becomes STATUS_LOCAL_METHOD
                // here.
                if (parts.length>=5 && (parts.length&1)==1 && parts[2].equals("meth")) {//odd

                    HighLevelSintax.checkMethodNameSintax(parts[4], className, this.lineNumber, this.fileName);

                    this.status = STATUS_LOCAL_METHOD;
                    this.actualMethod = new Method();
                    this.actualMethod.setStaticMethod(true);
                    this.actualMethod.setFlagOverriden(false);
                    this.actualMethod.setNativeMethod(true);

                    loadMethodinfo(parts,2);
                    if (!this.actualClass.addMethod(actualMethod))
                        throw new CompileError(lineNumber, CompileError.ERROR_MSG_REPEATED_METH_DEFINITION + " '" + actualMethod.getName() + "'", fileName);

                    this.actualMethod.setDoc(docComment);
                    docComment = null;

                } else
                    throw new CompileError(this.lineNumber, CompileError.ERROR_MSG_METH_DEFINITION, this.fileName);
            }else if(!parts[1].equals("att"))
                throw new CompileError(lineNumber,CompileError.ERROR_MSG_RESERVED_WORD+":static",this.fileName);
        }
    }

    /**
     * Normalizes split output. Zero pieces, or one piece shorter than two characters (such as a
     * lone '}'), become a single empty word, so later rules see parts[0] as "". Longer results
     * keep only their non-empty pieces.
     */
    private String[] filterParts(String[] parts)
    {
        String[] retParts = new String[parts.length];
        
        if(parts.length == 0 || parts.length == 1){//instruction with only one word unknown 
            retParts = new String[1];
            if(parts.length==1)
                if(parts[0].length()>=2)// i => must be unknown
                    retParts[0]=parts[0];
                else 
                    retParts[0]="";//empty line
            else
                retParts[0]="";
        }else{
            // Moves the non-empty pieces to the front, then copies the first i into an array of
            // exact length if any were dropped; for example, ["", "meth", "x"] becomes [meth, x].
            int i=0;
            
            for(String part : parts){
                if(!part.equals("")){
                    retParts[i]=part;
                    i++;
                }
            }
            
            if(i<parts.length){
                int j=0;
                parts = new String[i];
                
                for(String part : retParts){
                    parts[j] = part;
                    j++;
                    if(j>=i)
                        break;
                }
                
                retParts = parts;
            }
        }
        
        return retParts;
    }
    
    /**
     * Reads the return type at offset+1 and the name at offset+2, then each remaining pair as a
     * parameter with type then name, flagged as an array when the type ends in []. The pair read
     * advances i twice, so callers must check the parity of parts.length first. Example with
     * offset 1: 'override meth int[] get(int i)' gives return type int[], name get and one
     * parameter, int i.
     */
    private void loadMethodinfo(String[] parts,int offset)
    {
        this.actualMethod.setReturnTypeName(parts[1+offset]);
        this.actualMethod.setName(parts[2+offset]);

        int i = 3+offset;
        while (i < parts.length) {
            entities.Object o = new entities.Object();
            o.setFlagIsParam(true);
            o.setTypeName(parts[i]);
            
            if (parts[i].endsWith("[]")) 
                o.setFlagObjArray(true);
            else 
                o.setFlagObjArray(false);
            i++;
            o.setName(parts[i]);
            i++;
            this.actualMethod.addArg(o);
        }
    }

    /**
     * Must be set before the header line is parsed, since headers are matched against it.
     */
    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Null until a class or interface header has been read.
     */
    public entities.Class getClassInfo() {
        return actualClass;
    }
    
    /**
     * Adds each word after an implements found at startWord as an interface name. It adds nothing
     * when the line ends at startWord or when that word is something else. Any exception raised
     * while adding is rethrown as an interface-definition CompileError.
     */
    private void loadInterfaces(String[] parts,int startWord,int line,String fileName)throws CompileError
    {
        try {
            
            if(parts.length <= startWord)
                return;
            
            if (parts[startWord].equals("implements")) {
                for (int i = startWord + 1; i < parts.length; i++) 
                    this.actualClass.addInterfaceName(parts[i]);
            }
        } catch (Exception e) {
            throw new CompileError(line,CompileError.ERROR_MSG_INTERFACE_DEFINITION,fileName);
        }
    }

    /**
     * Returns the position of the first cmt, or -1 when it seems to sit inside a string: a quote
     * comes before it and the line's last quote is a different one after it. For print "a//b", //
     * is at 8 and the quotes are at 6 and 11, so the result is -1. With no quote both lookups give
     * -1 and are equal, so the index is returned. Only the first occurrence of cmt is checked.
     */
    private int indexOfComment(String line, String cmt) 
    {
        int index = line.indexOf(cmt);

        if (index != -1) {
            int indexStartStr = line.indexOf("\"");

            if (indexStartStr < index) {
                int indexEndStr = line.lastIndexOf("\"");

                if (indexEndStr != indexStartStr && indexEndStr > index)
                    return -1;

                return index;
            }
            return index;
        }

        return -1;
    }
}
