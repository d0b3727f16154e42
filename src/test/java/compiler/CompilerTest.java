/*
 * Runs the whole compiler over a one-file application in a temporary folder. It checks that the
 * first bad declaration stops the run with that file's message.
 */
package compiler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import main.InputManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CompilerTest {

	@Test
	public void reportsTheFirstDeclarationError(@TempDir Path app) throws IOException {
		Files.createDirectories(app.resolve("pack"));
		Files.write(app.resolve("pack/Foo.txt"), Arrays.asList("// Foo", "", "class Foo", "meth void Run()", "meth Int"));
		InputManager im = new InputManager(new String[] {"--appdir", app.toString(), "--name", "X"});
		Compiler c = new Compiler(im.getPackagesList(), im.getApplicationPath(), im.getCompilerPath(), false, im.getProjectName());

		CompileError e = assertThrows(CompileError.class, c::compile);
		assertEquals("ERROR <Foo.txt> line:4 Sintax error in method definition :Run", e.getMessage());
	}
}
