/*
 * Checks the class compiler on short sources. Each case feeds lines into a fresh compiler set up
 * for Foo.txt, then either inspects the compiled class or expects a CompileError. That error's
 * message carries the file name, the line number and the reason. Declaration mistakes are driven
 * from one table, and comment handling is checked on a single compiled class.
 */
package compiler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import entities.DocComment;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.api.Test;

public class ClassCompilerTest {

	/**
	 * A new compiler per call keeps cases apart. initCompileClass gives the file name shown in
	 * messages, and setClassName gives the name a class line must match, which is why "class Bar"
	 * fails. Lines go to analizeLine in order, so message line numbers count each string from 1.
	 */
	private static entities.Class compile(String... lines) throws CompileError {
		ClassCompiler cc = new ClassCompiler();
		cc.initCompileClass("Foo.txt");
		cc.setClassName("Foo");
		for (String line : lines)
			cc.analizeLine(line);
		return cc.getClassInfo();
	}

	/**
	 * Each row holds semicolon-joined source lines, then the message tail after the pipe. Quoting
	 * a message keeps its trailing space, as in 'line:1 Sintax error in class definition ' with
	 * its final blank.
	 */
	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
		"class Bar                                       | 'line:1 Sintax error in class definition '",
		"class Foo extends Bar                           | 'line:1 Sintax error in class definition :extends unknown '",
		"class Foo;meth void run int                     | 'line:2 Sintax error in method definition '",
		"class Foo;override meth void run int            | 'line:2 Sintax error in method definition '",
		"class Foo;meth void run;meth Int run(Int a)     | line:3 Repeated method definition  'run'",
		"interface Foo;using library lib                 | line:2 Reserved word:library",
		"class Foo;using library a;using library b       | 'line:3 Library already defined '",
		"class Foo;using package a;using package a       | line:3 Package already defined",
		"interface Foo;native meth void run              | 'line:2 Forbidden word in interface '",
		"interface Foo;override meth void run            | 'line:2 Forbidden word in interface '",
		"interface Foo;static meth void run              | 'line:2 Forbidden word in interface '",
		"class Foo;static var Int x                      | line:2 Reserved word:static",
		"class Foo;static                                | line:2 Reserved word:static",
		"meth void run;class Foo                         | line:1 Reserved word:meth",
	})
	public void raisesDeclarationErrors(String lines, String message) {
		// Splitting on semicolons turns "class Foo;static" into two lines, so that error is
		// reported at line:2.
		CompileError e = assertThrows(CompileError.class, () -> compile(lines.split(";")));
		// Every message starts with ERROR and the file name in angle brackets, then the row's
		// tail.
		assertEquals("ERROR <Foo.txt> " + message, e.getMessage());
	}

	@Test
	public void attachesCommentsToTheNextDeclaration() throws CompileError {
		// The three-line block comment goes to the class, and the line comment after class Foo is
		// dropped. run gets no comment, so its doc is null. The // inside the quoted string does
		// not start a line comment, so the block comment after it reaches walk.
		entities.Class c = compile(
				"/*",
				"@description: Foo it.",
				"*/",
				"class Foo // a comment",
				"meth void run()",
				"s = \"a//b\" /* @description: kept */",
				"meth void walk()");
		DocComment doc = c.getDoc();
		// parse runs before the getters, which read the parsed tag values.
		doc.parse();
		assertEquals("Foo it.", doc.getDescription().trim());
		assertNull(c.getMethods().get(0).getDoc());
		doc = c.getMethods().get(1).getDoc();
		doc.parse();
		assertEquals(" kept ", doc.getDescription());

		// The two comment lines and the blank line still count, so the bad method is reported at
		// line:5, with the offending name after a colon.
		CompileError e = assertThrows(CompileError.class, () -> compile("/* one", "two */", "", "class Foo", "meth void Bad"));
		assertEquals("ERROR <Foo.txt> line:5 Sintax error in method definition :Bad", e.getMessage());
	}
}
