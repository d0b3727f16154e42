package output;

/**
 * Progress output of the compiler; quiet (-q) silences it.
 */
public class CompilerOut {

	/**
	 * Static, so it stays as last set for every later print until setQuiet runs again.
	 */
	private static boolean quiet=false;
	
	public static void setQuiet(boolean quiet){
		CompilerOut.quiet=quiet;
	}
	
	public static void print(String msg){
		if(!quiet){
			System.out.println(msg);
		}
	}
}
