/*
 * Runs Main end to end with standard output captured, over a temporary application folder. It
 * checks the progress lines, the index, package and class pages, the stylesheet, and the help,
 * version and argument-error texts. Every run goes through Main.main, so static state such as the
 * quiet flag carries from one run to the next within a test.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class MainTest {

	/**
	 * JUnit gives each test its own empty folder, so pages never come from an earlier test.
	 */
	@TempDir
	Path app;

	/**
	 * System.out is swapped for an autoflushing buffer and restored in finally, so a run that
	 * throws still gives the console back.
	 */
	private static String run(String... args) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			Main.main(args);
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	/**
	 * Parent folders are created first; the first path part becomes a package, since each folder
	 * in the application folder is one.
	 */
	private void write(String path, String... lines) throws IOException {
		Path file = app.resolve(path);
		Files.createDirectories(file.getParent());
		Files.write(file, Arrays.asList(lines));
	}

	/**
	 * Pages are read from the doc folder the generator writes inside the application folder.
	 */
	private String page(String path) throws IOException {
		return Files.readString(app.resolve("doc").resolve(path));
	}

	@Test
	public void generatesTheDocs() throws IOException {
		// Circle uses a parent, two interfaces, a library, a package, an array argument and every
		// modifier and tag, and the & in the author checks HTML escaping.
		write("shapes/Circle.txt",
				"/* @shortDescription: A circle. @author: Ann & co */",
				"class Circle inherits Shape implements Drawable Named",
				"using library mathlib",
				"using package geo",
				"/* @description: Makes one. @param: r the radius */",
				"meth void Circle(Float r, Int[] ids)",
				"/* @description: Draws. @raises: Exception when closed */",
				"override meth void draw()",
				"/* @private */",
				"static meth Circle unit()",
				"/* @deprecated */",
				"native meth Float area()",
				"static native meth Float pi()");
		write("shapes/Drawable.txt", "/* @shortDescription: Can be drawn. */", "interface Drawable", "meth void draw()");
		write("geo/Point.txt", "class Point");
		String[] args = {"--appdir", app.toString(), "--name", "Demo"};

		String out = run(args);
		// On the first run each progress line names the source file, and the run ends with
		// [SUCCESS].
		assertTrue(out.contains("<Circle.txt>--OK") && out.endsWith("[SUCCESS]\n"), out);

		String index = page("index.html");
		// Packages appear with their class counts: two files in shapes, one in geo.
		assertTrue(index.contains("<a href='geo/package_geo.html'>geo</a></td>\n\t\t\t<td>1</td>"), index);
		assertTrue(index.contains("<a href='shapes/package_shapes.html'>shapes</a></td>\n\t\t\t<td>2</td>"), index);

		String pack = page("shapes/package_shapes.html");
		int classes = pack.indexOf("<th scope='col'>Class</th>");
		int interfaces = pack.indexOf("<th scope='col'>Interface</th>");
		// On a package page the class table comes before the interface table, and each entry shows
		// its short description.
		assertTrue(classes != -1 && classes < interfaces, pack);
		assertTrue(pack.indexOf("<a href='Circle.html'>Circle </a></td>\n\t\t\t<td> A circle. </td>") > classes, pack);
		assertTrue(pack.indexOf("<a href='Drawable.html'>Drawable</a></td>\n\t\t\t<td> Can be drawn. </td>") > interfaces, pack);

		String page = page("shapes/Circle.html");
		// The markers pair up as C with the constructor, N with native, D with deprecated, S with
		// static and P with private, and a deprecated name is struck through.
		for (String shown : new String[] {"Class: Circle", "Author: Ann &amp; co", "Circle (C)", "area (N)(D)",
				"unit (S)(P)", "pi (N)(S)", "<strike>area</strike>", "meth void Circle ( Float r,Int[] ids )",
				"override void draw ( )", "static meth Circle unit ( )", "native meth Float area ( )",
				"static native meth Float pi ( )", "<li> r the radius", "<li> Exception when closed",
				"<pre>\nShape</pre>", "<pre>\nmathlib</pre>", "<pre>\nDrawable\nNamed\n</pre>", "<pre>\ngeo\n</pre>"}) {
			assertTrue(page.contains(shown), shown);
		}
		assertTrue(page("shapes/Drawable.html").contains("Interface: Drawable"));
		assertTrue(Files.exists(app.resolve("doc/code.css")));

		// Quiet mode drops the per-file lines but still prints the final [SUCCESS].
		String quiet = run("-q", "--appdir", app.toString(), "--name", "Demo");
		assertTrue(quiet.endsWith("[SUCCESS]\n") && !quiet.contains("--OK"), quiet);
		// Again over the same folder, which now holds doc/; no -q sets the output back.
		out = run(args);
		// This run's progress lines take the package.class form instead of the file name shown on
		// the first run.
		assertTrue(out.contains("<shapes.Circle>--OK") && out.endsWith("[SUCCESS]\n"), out);
	}

	@Test
	public void printsHelpVersionAndRefusesInvalidArguments() {
		String help = "Parameters:\n-q: Quiet\n--help: Prints help information\n"
				+ "--name: Project name. It is the title for index.html\n--appdir: Application path\n";
		assertEquals(help, run("--help"));
		// --help wins even when --version comes first.
		assertEquals(help, run("--version", "--help"));
		assertEquals("Open Virtual Machine Language Doc Generator (2012-2013) Version:0.6\n", run("--version"));
		// A trailing --appdir with no value, or a missing --name, both give the same refusal.
		assertEquals("Error: invalid arguments, try --help\n", run("--name", "X", "--appdir"));
		assertEquals("Error: invalid arguments, try --help\n", run("--appdir", app.toString()));
		// A refused run writes nothing, so no doc folder appears.
		assertFalse(Files.exists(app.resolve("doc")));
	}
}
