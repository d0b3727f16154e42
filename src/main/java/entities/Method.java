/*
 * Describes one method signature: name, return type name, argument entries, static, native and
 * overridden flags, and an optional doc comment. Equality compares the name, the return type and
 * the argument type names in order, while ordering compares names only, so sorting and equality
 * use different keys.
 */
package entities;

import java.util.ArrayList;
import java.util.Iterator;

public class Method implements Comparable <Method> {

	private String name;
	private String returnTypeName;
	private boolean staticMethod;
	private boolean flagOverriden;
	private boolean nativeMethod;
	/**
	 * Elements are entities.Object entries; only their type names take part in equality.
	 */
	private ArrayList <Object> argsArray = new ArrayList <Object>();
	private DocComment docComment;
	
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getReturnTypeName() {
		return returnTypeName;
	}
	public void setReturnTypeName(String returnTypeName) {
		this.returnTypeName = returnTypeName;
	}
	public boolean isStaticMethod() {
		return staticMethod;
	}
	public void setStaticMethod(boolean staticMethod) {
		this.staticMethod = staticMethod;
	}
	public ArrayList<Object> getArgsArray() {
		return argsArray;
	}
	public void setArgsArray(ArrayList<Object> argsArray) {
		this.argsArray = argsArray;
	}
	/**
	 * Any failure, such as an index out of range or a null list, becomes a null result instead of
	 * an exception.
	 */
	public String getArgTypeNameByIndex(int argIndex) {
		try {
			return argsArray.get(argIndex).getTypeName();
		}
		catch (Exception e) {
			return null;
		}
	}
	public int getNumberOfArgs() {
		if(argsArray == null)
			return 0;
		else
			return argsArray.size();
	}
	public boolean isFlagOverriden() {
		return flagOverriden;
	}
	public void setFlagOverriden(boolean flagOverriden) {
		this.flagOverriden = flagOverriden;
	}
	public void addArg(Object o) {
		argsArray.add(o);
	}
	
	/**
	 * Argument names are ignored, so f(int a) and f(int b) with the same return type are equal.
	 */
	@Override
	public boolean equals (java.lang.Object o){
		
		Method m = (Method) o;	//input object
		
		if(m.getName().equals(this.name))
			if(m.getReturnTypeName().equals(this.returnTypeName))
				if(m.getArgsArray().size() == this.argsArray.size()) {
					Iterator<Object> itThis = this.argsArray.iterator();
					Iterator<Object> itM = m.getArgsArray().iterator();
					
					while (itThis.hasNext()) {
						Object argM1  = itThis.next();
						Object argM2 = itM.next();
						if(!argM1.getTypeName().equals(argM2.getTypeName()))
							return false;
					}
					
					return true;
				}
		
		return false;
	}
	public boolean isNativeMethod() {
		return nativeMethod;
	}
	public void setNativeMethod(boolean nativeMethod) {
		this.nativeMethod = nativeMethod;
	}
	public DocComment getDoc() {
		return docComment;
	}
	public void setDoc(DocComment docComment) {
		this.docComment = docComment;
	}
	
	/**
	 * Orders by name alone, so two overloads compare as 0 even when equals finds them different.
	 */
	@Override
	public int compareTo(Method o) {
		return this.name.compareTo(o.getName());
	}
	
	
	
}
