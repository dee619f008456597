/*
 * Runs real processes through ExternalFileAlgorithm by way of an anonymous subclass that run
 * builds. run returns the status and collects everything the process prints into one buffer. The
 * cases cover a given or null working directory, merged standard output and error, a non-zero exit
 * and a missing or non-executable program. The cases start /bin/sh, so they need a Unix-like
 * system.
 */
package jmaf.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jmaf.core.exceptions.CannotCalculateException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExternalFileAlgorithmTest {
	private static final String NL = System.getProperty("line.separator");

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * JUnit makes a new test instance for each test, so each test starts with an empty buffer.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();

	/** Runs the file in the directory, each parameter's value becoming one argument. */
	private int run(final String file, final String directory, List<String[]> params) {
		IAlgorithm algorithm = new ExternalFileAlgorithm() {
			public String getExternalFile() {
				return file;
			}

			public String getInitialDirectory() {
				return directory;
			}

			// Only the value of each pair becomes an argument and names are ignored, so the
			// parameter lists below read as a command line such as sh -c script word.
			public List<String> mapParametersToArguments(File input, File weka, List<String[]> parameters) {
				List<String> arguments = new ArrayList<String>();
				for (String[] parameter : parameters) {
					arguments.add(parameter[1]);
				}
				return arguments;
			}

			public String validateParameter(String name, String value) {
				return null;
			}
		};
		// Null is passed for the two files and the last argument, since none of these tests use
		// them.
		return algorithm.performComputation(null, null, params, new OutputStreamWriter(output), null);
	}

	@Test
	public void runsTheProgramInItsDirectoryAndWritesAllItsOutput() throws Exception {
		// With sh -c, the first word after the script becomes $0, so echo "$0" prints hello; the
		// last command writes to standard error.
		List<String[]> params = Arrays.asList(new String[] { "option", "-c" },
				new String[] { "script", "pwd; echo \"$0\"; echo oops >&2" }, new String[] { "word", "hello" });
		assertEquals(IAlgorithm.STATUS_OK, run("/bin/sh", folder.getRoot().getPath(), params));
		// The text sent to standard error appears in the same buffer after the standard output
		// lines, and the directory is compared in its canonical form.
		assertEquals(folder.getRoot().getCanonicalPath() + NL + "hello" + NL + "oops" + NL, output.toString());
	}

	@Test
	public void nullDirectoryRunsInTheWorkingDirectory() throws Exception {
		List<String[]> params = Arrays.asList(new String[] { "option", "-c" }, new String[] { "script", "pwd" });
		assertEquals(IAlgorithm.STATUS_OK, run("/bin/sh", null, params));
		// With a null directory the process inherits the JVM's working directory.
		assertEquals(new File(".").getCanonicalPath() + NL, output.toString());
	}

	@Test
	public void nonZeroExitValueFails() throws Exception {
		List<String[]> params = Arrays.asList(new String[] { "option", "-c" }, new String[] { "script", "echo failed; exit 3" });
		// Exit status 3 maps to STATUS_FATAL_ERROR, yet the line printed before exiting is still
		// collected.
		assertEquals(IAlgorithm.STATUS_FATAL_ERROR, run("/bin/sh", null, params));
		assertEquals("failed" + NL, output.toString());
	}

	@Test
	public void missingOrUnstartableFileFails() throws Exception {
		String missing = new File(folder.getRoot(), "missing").getPath();
		try {
			// A missing file is rejected with CannotCalculateException before the parameters are
			// used, so null parameters do not matter here.
			run(missing, null, null);
			fail();
		} catch (CannotCalculateException e) {
			assertEquals("File '" + missing + "' doesn't exist.", e.getMessage());
		}

		String notExecutable = folder.newFile("plain.txt").getPath();
		// A file that exists but cannot be started throws nothing; the status is a fatal error and
		// the start failure's message goes to the output instead.
		assertEquals(IAlgorithm.STATUS_FATAL_ERROR, run(notExecutable, null, new ArrayList<String[]>()));
		assertTrue(output.toString(), output.toString().startsWith("Cannot run program \"" + notExecutable + "\""));
	}
}
