/*
 * Models one parsed class or interface as a symbol-table entry: its methods, attributes,
 * interfaces, superclass link, imports and the classes visible to it. Method and attribute lookups
 * search this class first and then recurse through fatherClass, so the superclass must be linked
 * with setFatherClass before inherited members can be found. fatherClassName and interfacesNames
 * keep names as written, apart from the linked references in fatherClass and interfacesTable.
 */
package entities;

import java.util.ArrayList;
import java.util.Collections;

public class Class {
	
	private String name;
	
	private boolean primitiveFlag;
	
	private ArrayList<Method> methods = new ArrayList<Method>();
	
	/**
	 * Elements are entities.Object from this package, not java.lang.Object, since getName and
	 * getTypeName are called on them.
	 */
	private ArrayList<Object> classAttibutes = new ArrayList<Object>();
	
	private ArrayList<Class> interfacesTable = new ArrayList<Class>();
	private ArrayList<String> interfacesNames = new ArrayList<String>();
	private boolean interfaceFlag;
	
	private Class fatherClass = null;
	
	private String fatherClassName;
	
	private boolean flagInherit;
	
	private String libraryName;
	
	private ArrayList<Class> classesInScope;
	private ArrayList<String> importedPackageNames;
	
	private DocComment docComment;
	
	public Class() {
		super();
		primitiveFlag = false;
		interfaceFlag = false;
		classesInScope = new ArrayList<Class>();
		importedPackageNames = new ArrayList<String>();
	}
	
	public ArrayList<String> getImportedPackageNames() {
		return importedPackageNames;
	}
	/**
	 * A linear scan keeps the import list free of duplicates; a name already present returns false
	 * and is not added again.
	 */
	public boolean addImportedPackageName(String packageName) {
		
		for (String imported : importedPackageNames) {
			if(imported.equals(packageName))
				return false;
		}
		importedPackageNames.add(packageName);
		return true;
	}
	
	public ArrayList<Class> getClassesInScope() {
		return classesInScope;
	}

	public void addClassIntoScope(Class c) {
		this.classesInScope.add(c);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<Method> getMethods() {
		return methods;
	}

	public void setMethods(ArrayList<Method> methods) {
		this.methods = methods;
	}
	
	public ArrayList<Object> getClassAttibutes() {
		return classAttibutes;
	}

	public void setClassAttibutes(ArrayList<Object> classAttibutes) {
		this.classAttibutes = classAttibutes;
	}

	/**
	 * Matches by name only, first in this class and then up the superclass chain, so a method here
	 * hides an inherited one of the same name whatever its arguments; null when no class in the
	 * chain has it.
	 */
	public Method getMethodByName (String methodName) {
		
		if(methods != null) {
			for (Method m : methods) {
				if(m.getName().equals(methodName))
					return m;
			}
		}
		
		if(fatherClass == null)
			return null;
		
		return fatherClass.getMethodByName(methodName);
	
	}
	
	/**
	 * Starts the search at the superclass, skipping this class's own methods; null when there is
	 * no superclass.
	 */
	public Method getMethodByNameSinceFather (String methodName) {

		if(fatherClass == null)
			return null;
		else
			return fatherClass.getMethodByName(methodName);
	}
	
	public boolean isPrimitive() {
		return primitiveFlag;
	}

	public void setPrimitive(boolean primitive) {
		this.primitiveFlag = primitive;
	}

	public boolean isInterface() {
		return interfaceFlag;
	}
	
	public void setInterface(boolean interfaceFlag) {
		this.interfaceFlag = interfaceFlag;
	}

	public Class getFatherClass() {
		return fatherClass;
	}

	public void setFatherClass(Class fatherClass) {
		this.fatherClass = fatherClass;
	}

	public ArrayList<Class> getInterfacesTable() {
		return interfacesTable;
	}

	public void setInterfacesTable(ArrayList<Class> interfacesTable) {
		this.interfacesTable = interfacesTable;
	}
	
	/**
	 * Compares names, not references, against each ancestor in turn; this class itself is never
	 * compared, and a class with no superclass yields false.
	 */
	public boolean isClassOrChildOf(Class fatherClass) {
		
		if(this.fatherClass == null)
			return false;
		
		if(fatherClass.getName().equals(this.fatherClass.getName()))
			return true;
			
		if(this.fatherClass.isClassOrChildOf(fatherClass))
			return true;
		
		return false;
		
	}
	
	/**
	 * Only the directly listed interfaces are checked, by name; interfaces of the superclass are
	 * not searched.
	 */
	public boolean implementsInterface(Class interfaceClass) {
		
		for (Class i : interfacesTable) {
			if(i.getName().equals(interfaceClass.getName()))
				return true;
		}
		return false;
	}

	
	/**
	 * Returns the class in the chain that declares the attribute, so a caller can tell an
	 * inherited field from a local one; null if no class has it.
	 */
	public Class getClassWithAttribute (String attName) { 
		
		if(classAttibutes != null) {
			for (Object a : classAttibutes) {
				if(a.getName().equals(attName))
					return this;
			}
		}
		
		if( fatherClass == null)
			return null;
		else
			return fatherClass.getClassWithAttribute(attName);
	}
	
	/**
	 * Looks only at this class's own attributes, without climbing to the superclass, and returns
	 * the attribute's type name or null.
	 */
	public String getAttClassNameByAttName (String attName){ 
		
		if(classAttibutes == null)
			return null;
		
		if(classAttibutes.isEmpty())
			return null;
		
		for (Object a : classAttibutes) {
			if(a.getName().equals(attName)) {
				return a.getTypeName();
			}
		}
		return null;
	}
	
	
	/**
	 * An attribute missing from the whole chain also yields false, so false covers both "not an
	 * array" and "not found".
	 */
	public boolean isAttributeObjArray (String attName) {
		if(classAttibutes != null) {
			for (Object a : classAttibutes) {
				if(a.getName().equals(attName))
					return a.isObjArray();
			}
		}
		if (fatherClass == null)
			return false;
		else
			return fatherClass.isAttributeObjArray(attName);
			
	}
	
	/**
	 * Builds the list root first: for C extends B extends A the result is [A, B, C], each call
	 * appending itself after its ancestors. A cycle in the fatherClass links would recurse without
	 * end.
	 */
	public ArrayList<Class> getClassHiearchy (){
	
		if (fatherClass == null) {
			ArrayList<Class> arr = new ArrayList<Class>();
			arr.add(this);
			return arr;
		}
		
		ArrayList<Class> arr = fatherClass.getClassHiearchy();
		arr.add(this);
		return arr;
	}
	/**
	 * Both add methods set the static and array flags on the attribute before storing it, and
	 * neither checks for a repeated name; the lookups return the first match.
	 */
	public void addAttribute(Object o, boolean isObjArray) {
		o.setFlagStatic(false);
		o.setFlagObjArray(isObjArray);
		classAttibutes.add(o);
	}
	public void addStaticAttribute(Object o, boolean isObjArray) {
		o.setFlagStatic(true);
		o.setFlagObjArray(isObjArray);
		classAttibutes.add(o);
	}
	
	/**
	 * Rejects any method whose name is already present, so overloads that differ only in arguments
	 * cannot both be stored; returns false in that case.
	 */
	public boolean addMethod(Method m) {
		
		for (Method ml : methods) {
			if(m.getName().equals(ml.getName())){
				return false;
			}
		}
		
		methods.add(m);
		return true;
	}
	
	/**
	 * Orders by name through Method.compareTo.
	 */
	public void sortMethods () {
		
		Collections.sort(methods);
	}

	public String getFatherClassName() {
		return fatherClassName;
	}

	public void setFatherClassName(String fatherClassName) {
		this.fatherClassName = fatherClassName;
	}

	public boolean isFlagInherit() {
		return flagInherit;
	}

	public void setFlagInherit(boolean flagInherit) {
		this.flagInherit = flagInherit;
	}

	public void addInterfaceName(String interfaceName) {
		interfacesNames.add(interfaceName);
	}
	public void addInterface(Class intf) {
		interfacesTable.add(intf);
	}
	public ArrayList<String> getInterfacesNames() {
		return interfacesNames;
	}
	
	public String getLibraryName() {
		return libraryName;
	}

	public void setLibraryName(String libraryName) {
		this.libraryName = libraryName;
	}
	
	public DocComment getDoc() {
		return docComment;
	}

	public void setDoc(DocComment docComment) {
		this.docComment = docComment;
	}

	
	
}
