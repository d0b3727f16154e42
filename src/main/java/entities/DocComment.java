/*
 * Collects the raw text of a documentation comment piece by piece, then parse extracts tagged
 * fields from it. All append calls must come before parse, which reads the whole buffer; until
 * then the getters return null, false or empty lists. Single-value tags take the text after their
 * first occurrence up to the next '@', while param and raises tags are gathered into lists, one
 * per line.
 */
package entities;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DocComment {
	
	/**
	 * parse reads this buffer but never clears it, so a second parse call adds the params and
	 * exceptions again.
	 */
	private StringBuilder str = new StringBuilder();
	
	private String description;
	private String shortDescription;
	private ArrayList<String> arguments = new ArrayList<String>();
	private ArrayList<String> exceptions = new ArrayList<String>();
	
	private String author;
	private String version;
	
	private boolean deprecated = false;
	private boolean priv = false;
	
	private static final String DOC_VERSION = "@version:";
	private static final String DOC_AUTHOR = "@author:";
	private static final String DOC_DESCRIPTION = "@description:";
	private static final String DOC_SHORT_DESCRIPTION = "@shortDescription:";
	private static final String DOC_PARAM = "@param:";
	private static final String DOC_RAISES = "@raises:";
	private static final String DOC_DEPRECATED = "@deprecated";
	private static final String DOC_PRIVATE = "@private";
	
	public void append (String txt) {
		this.str.append(txt);
	}
	
	/**
	 * Only the first occurrence of each single-value tag is used; deprecated and private are set
	 * by the tag appearing anywhere in the text.
	 */
	public void parse () {
		
		int index = str.indexOf(DOC_DESCRIPTION);
		if(index != -1)
			description = cutAttribute(index + DOC_DESCRIPTION.length());
		
		 index =str.indexOf(DOC_SHORT_DESCRIPTION);
		if(index != -1)
			shortDescription = cutAttribute(index + DOC_SHORT_DESCRIPTION.length());
		
		
		parseParams();
		parseExceptions();
		
		index = str.indexOf(DOC_AUTHOR);
		if(index != -1)
			author = cutAttribute(index + DOC_AUTHOR.length());
		
		index = str.indexOf(DOC_VERSION);
		if(index != -1)
			version = cutAttribute(index + DOC_VERSION.length());
		
		
		index = str.indexOf(DOC_DEPRECATED);
		if(index != -1)
			deprecated = true;
		
		index = str.indexOf(DOC_PRIVATE);
		if(index != -1)
			priv = true;
	}
	// returns the text from index up to the next tag or the end
	private String cutAttribute(int index) {
		
		// Any '@' ends the value, even one inside the text, and nothing is trimmed: for "@author:
		// a@b" the author becomes " a".
		int indexEnd = str.indexOf("@",index);
		
		if(indexEnd == -1) {
			indexEnd = str.length();
		}
		
		return str.substring(index, indexEnd);
	}
	
	private void parseParams() {
		
		// The dot does not cross newlines, so each match runs to the end of its line and the split
		// gives ["", rest]. A line holding two param tags splits into three parts and is skipped,
		// as is an empty value, which split reduces to one part.
		Pattern pattern = Pattern.compile( DOC_PARAM + "(.*)");
		Matcher matcher = pattern.matcher(str.toString());
		
		while(matcher.find()) {
			String word = matcher.group();
			
			String[] parts = word.split(DOC_PARAM);
			
			if(parts.length == 2)
				arguments.add(parts[1]);
			
		}

	}
	/**
	 * Same line-based extraction as parseParams, applied to raises tags.
	 */
	private void parseExceptions() {
		
		Pattern pattern = Pattern.compile( DOC_RAISES + "(.*)");
		Matcher matcher = pattern.matcher(str.toString());
		
		while(matcher.find()) {
			String word = matcher.group();
			
			String[] parts = word.split(DOC_RAISES);
			
			if(parts.length == 2)
				exceptions.add(parts[1]);
			
		}
	}
	public String getDescription() {
		return description;
	}
	public ArrayList<String> getArguments() {
		return arguments;
	}
	public ArrayList<String> getExceptions() {
		return exceptions;
	}
	public String getAuthor() {
		return author;
	}
	public String getVersion() {
		return version;
	}
	/**
	 * Falls back to the description when no short one was given: a 200-character description
	 * returns its first 127 characters followed by "...", while one of 128 or fewer is returned
	 * whole.
	 */
	public String getShortDescription() {
		if(shortDescription == null && description != null)
			if(description.length() > 128)
				return (description.substring(0, 128-1) + "...");
			else
				return description;
		else
			return shortDescription;
	}
	public boolean isDeprecated() {
		return deprecated;
	}
	public boolean isPrivate() {
		return priv;
	}
	
	

	
}
