package compiler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Finds the packages of an application: each folder directly inside the application folder is a
 * package, and each file inside it a class file. The doc folder holds the generated pages and is
 * skipped.
 */
public class PackageManager {

	private String applicationPath;
	private ArrayList<entities.Package> packagesList;

	public PackageManager(String applicationPath) {
		this.applicationPath = applicationPath;
		this.packagesList = new ArrayList<entities.Package>();
	}

	public void parsePackages() {
		File[] folders = new File(applicationPath).listFiles();
		// Sorting puts packages in path name order, which is the order index.html lists them in.
		Arrays.sort(folders);
		for (File folder : folders) {
			// Plain files and the generated doc folder are skipped, so a second run does not read
			// its own pages as a package.
			if (!folder.isDirectory() || folder.getName().equals("doc"))
				continue;
			entities.Package p = new entities.Package();
			p.setName(folder.getName());
			// Class files keep listFiles order, which is not sorted.
			for (File file : folder.listFiles()) {
				if (file.isFile())
					p.addClassName(file.getName());
			}
			packagesList.add(p);
		}
	}

	public ArrayList<entities.Package> getPackagesList() {
		return packagesList;
	}
}
