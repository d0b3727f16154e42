package entities;

/**
 * Named Object, this shadows java.lang.Object inside the package. A typed name: a method argument
 * or a class attribute.
 */
public class Object {
	
	/**
	 * Name and type stay null and every flag false until their setters run; nothing here checks
	 * the values.
	 */
	private String name;
	private String typeName;
	
	private boolean flagIsParam;
	private boolean flagObjArray;
	private boolean flagStatic;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	public void setFlagIsParam(boolean flagIsParam) {
		this.flagIsParam = flagIsParam;
	}
	/**
	 * False unless setFlagObjArray(true) was called.
	 */
	public boolean isObjArray() {
		return flagObjArray;
	}
	public void setFlagObjArray(boolean flagObjArray) {
		this.flagObjArray = flagObjArray;
	}
	public void setFlagStatic(boolean flagStatic) {
		this.flagStatic = flagStatic;
	}
	
}
