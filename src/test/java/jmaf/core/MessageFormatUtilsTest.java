/*
 * Checks that MessageFormatUtils parses numbers written with either decimal separator, formats
 * with a settable number of decimals, and prints a fixed set of sample parses from main.
 */
package jmaf.core;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MessageFormatUtilsTest {

	@Test
	public void parsesEitherSeparatorWithOrWithoutTrailingF() {
		// A delta of 0 demands exact equality with the parsed double.
		assertEquals(2.5, MessageFormatUtils.getDoubleIgnoreSeparator("2.5"), 0);
		assertEquals(2.5, MessageFormatUtils.getDoubleIgnoreSeparator("2,5"), 0);
		// A trailing f is dropped before parsing, with either separator.
		assertEquals(212.54435, MessageFormatUtils.getDoubleIgnoreSeparator("212.54435f"), 0);
		assertEquals(4232.05, MessageFormatUtils.getDoubleIgnoreSeparator("4232,05f"), 0);
		assertEquals(3.0, MessageFormatUtils.getDoubleIgnoreSeparator("3,0"), 0);
	}

	@Test
	public void formatsWithThreeDecimalsUntilSetOtherwise() {
		assertEquals("2.500", MessageFormatUtils.parseDouble(2.5));
		// The digit count is held by the class itself, so later calls in the same JVM also use one
		// decimal; 1234.56 rounds to 1234.6.
		MessageFormatUtils.setDecimalDigits(1);
		assertEquals("1234.6", MessageFormatUtils.parseDouble(1234.56));
	}

	@Test
	public void mainPrintsItsSampleParses() throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			MessageFormatUtils.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		// main prints one result per line, so changing its samples changes the count of 14 and the
		// two lines checked below.
		String[] lines = printed.toString().split(System.getProperty("line.separator"));
		assertEquals(14, lines.length);
		assertEquals("432.53213", lines[5]);
		assertEquals("0.05", lines[13]);
	}
}
