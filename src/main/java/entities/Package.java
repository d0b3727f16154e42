/*
 * Groups a package name with its class names and ClassCompiler instances, held in two separate
 * lists. sortClassesByName reorders only the names, so after sorting, a position in one list does
 * not match the same position in the other.
 */
package entities;

import compiler.ClassCompiler;

import java.util.ArrayList;
import java.util.Collections;

public class Package {

	private String name;
	
	private ArrayList<String> classNames;
	private ArrayList<ClassCompiler> classCompilersList;
	
	public Package() {
		super();
		classNames = new ArrayList<String>();
		classCompilersList = new ArrayList<ClassCompiler>();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public void addClassName(String className) {
		classNames.add(className);
	}
	public void addClassCompiler(ClassCompiler compiler) {
		classCompilersList.add(compiler);
	}
	public ArrayList<String> getClassNames() {
		return classNames;
	}
	
	public void sortClassesByName() {
		Collections.sort(classNames);
	}

	public ArrayList<ClassCompiler> getClassCompilersList() {
		return classCompilersList;
	}

	public void setClassCompilersList(ArrayList<ClassCompiler> classCompilersList) {
		this.classCompilersList = classCompilersList;
	}
	
}
