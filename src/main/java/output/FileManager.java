package output;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads the class files line by line and writes the documentation files. I/O failures are thrown
 * unchecked, since no caller catches them.
 */
public class FileManager {

	private BufferedReader reader;
	
	public void openFile(String path){
		try{
			// Reads as UTF-8; bytes that are not valid UTF-8 make a later read throw.
			reader=Files.newBufferedReader(Paths.get(path),StandardCharsets.UTF_8);
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	
	/**
	 * Returns the next line without its line end, or null after the last one, when the file is
	 * closed.
	 */
	public String getLine(){
		try{
			String line=reader.readLine();
			if(line==null){
				// Closed at the end so callers need no close; reading again after null throws,
				// since the reader is closed.
				reader.close();
			}
			return line;
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	
	public static String getFileSeparator(){
		return File.separator;
	}
	
	/**
	 * Makes parentPath/name when missing and returns its path.
	 */
	public static String createDirectory(String parentPath, String name){
		File dir=new File(parentPath,name);
		// The result is ignored: an existing folder is kept, and only one level is made, so the
		// parent must exist.
		dir.mkdir();
		return dir.getPath();
	}
	
	/**
	 * Writes the content, replacing an older file.
	 */
	public static void createFile(String path, String content){
		try{
			// Creates the file or truncates an existing one before writing.
			Files.write(Paths.get(path),content.getBytes(StandardCharsets.UTF_8));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
