/*
 * Checks three groups of CommonTools helpers: how extensions are split from file names, the
 * two-digit shape of the clock strings, and that println writes one line per call and leaves it
 * flushed in the underlying stream.
 */
package jmaf.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStreamWriter;

import org.junit.Test;

public class CommonToolsTest {

	@Test
	public void extensionIsTheTextAfterTheLastDot() {
		assertEquals("gz", CommonTools.getExtension(new File("dir/a.tar.gz")));
		// A name whose only dot is the leading one still has an extension for getExtension, yet
		// removeExtension keeps such a name whole.
		assertEquals("project", CommonTools.getExtension(new File(".project")));
		assertEquals("", CommonTools.getExtension(new File("README")));

		assertEquals("a.b", CommonTools.removeExtension("a.b.txt"));
		assertEquals(".project", CommonTools.removeExtension(".project"));
		assertEquals("README", CommonTools.removeExtension("README"));
	}

	@Test
	public void timesHaveTwoDigitFields() {
		assertTrue(CommonTools.getTime().matches("\\d\\d:\\d\\d:\\d\\d"));
		assertTrue(CommonTools.getFileTime().matches("\\d\\d-\\d\\d-\\d\\d"));
	}

	@Test
	public void printlnWritesTheLineFlushed() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		OutputStreamWriter out = new OutputStreamWriter(bytes);
		CommonTools.println(out, "hello");
		// A null message is written as the text "null" rather than skipped.
		CommonTools.println(out, null);
		String nl = System.getProperty("line.separator");
		// The writer is never flushed or closed here, so the bytes can only be present if println
		// flushes each line itself.
		assertEquals("hello" + nl + "null" + nl, bytes.toString());
	}
}
