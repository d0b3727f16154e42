/*
 * Checks how a doc comment splits appended text into tags. Each value runs from after its colon to
 * the next tag, keeping spaces and line ends. The short description falls back to a clipped
 * description.
 */
package entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

public class DocCommentTest {

	/**
	 * Text must be appended and then parsed before any getter reads a tag.
	 */
	private static DocComment parse(String text) {
		DocComment doc = new DocComment();
		doc.append(text);
		doc.parse();
		return doc;
	}

	@Test
	public void readsEachTag() {
		DocComment doc = parse("@description: Does it.\n@author: Ann\n@version: 2\n@deprecated\n"
				+ "@param: a first\n@param: b second\n@raises: Exception always\n");
		assertEquals(" Does it.\n", doc.getDescription());
		assertEquals(" Ann\n", doc.getAuthor());
		assertEquals(" 2\n", doc.getVersion());
		// Repeated @param and @raises values collect in order into lists, without the line end
		// that single-value tags keep.
		assertEquals(Arrays.asList(" a first", " b second"), doc.getArguments());
		assertEquals(Arrays.asList(" Exception always"), doc.getExceptions());
		assertTrue(doc.isDeprecated());
		assertFalse(doc.isPrivate());
		assertTrue(parse("@private").isPrivate());
	}

	@Test
	public void shortensTheDescription() {
		assertEquals(" Short", parse("@description: Long one @shortDescription: Short").getShortDescription());
		String longText = "x".repeat(200);
		// 200 characters become the first 127 plus "...", 130 in all, while the 128-character text
		// below is returned whole.
		assertEquals(longText.substring(0, 127) + "...", parse("@description:" + longText).getShortDescription());
		String fits = "y".repeat(128);
		assertEquals(fits, parse("@description:" + fits).getShortDescription());
	}
}
