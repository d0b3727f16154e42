/*
 * Scans the argument array by exact string match to set flags. When --appdir and --name are each
 * followed by a value, it records those values and builds a PackageManager that parses the
 * packages at once. Checks run in the order -q, --help, --version, so -q is kept even when help or
 * version ends parsing early.
 */
package main;

import compiler.PackageManager;

import java.util.ArrayList;

public class InputManager {
	
	private String applicationPath;
	
	private boolean flagVersion=false;
	private boolean flagHelp=false;
	private boolean flagQuiet=false;
	
	private String projectName;
	
	private PackageManager pm;
	/**
	 * Starts true and is cleared only by --help, by --version, or by a complete --appdir/--name
	 * pair.
	 */
	private boolean invalidArguments=true;
	
	private String[] args;

	public InputManager(String[] args){

		this.args=args;
		
		int index=searchArgIndexFor("-q");
		if(index!=-1){
			flagQuiet=true;
		}
		
		index=searchArgIndexFor("--help");
		if(index!=-1){
			flagHelp=true;
			this.invalidArguments=false;
			return;
		}
		
		index=searchArgIndexFor("--version");
		if(index!=-1){
			flagVersion=true;
			this.invalidArguments=false;
			return;
		}
		
		//Obtain the application path
		index=searchArgIndexFor("--appdir");
		if(index!=-1 && index+1<args.length){
			this.applicationPath=args[index+1];
			// Get the project name
			index = searchArgIndexFor("--name");
			if(index!=-1 && index+1<args.length){
				projectName = args[index+1];
				invalidArguments = false;
			}
		}
		
		// pm is created only on this path, so getPackagesList must be called only after a
		// successful appdir/name parse.
		if(!invalidArguments){//The arguments are ok
			pm = new PackageManager(this.applicationPath);
			pm.parsePackages();
		}
		
	}
	
	public boolean invalidArguments(){
		return invalidArguments;
	}
	
	public String getApplicationPath(){
		return this.applicationPath;
	}
	
	public String getCompilerPath(){
		return System.getenv("VM_COMPILER_PATH");
	}
	
	public ArrayList<entities.Package> getPackagesList(){
		return pm.getPackagesList();
	}
	
	
	/**
	 * Returns the first matching index, so a repeated option uses its first occurrence; e.g.
	 * {"--appdir","a","--appdir","b"} yields 0 and the path "a".
	 */
	private int searchArgIndexFor(String param){
		int  index=0;
		for(String arg:args){
			if(arg.equals(param)){
				return index;
			}
			index++;
		}
		return -1;
	}

	public boolean isFlagVersion() {
		return flagVersion;
	}

	public boolean isFlagHelp() {
		return flagHelp;
	}

	public boolean isFlagQuiet() {
		return flagQuiet;
	}

	public String getProjectName() {
		return projectName;
	}
	
}
