/*
 * Boots an Equinox framework in-process from the target directory's configuration and bundles. It
 * then uses reflection to check three things: that jmaf.core is active, that CommonTools.log
 * echoes to standard error, and that a parse failure in MessageFormatUtils surfaces as a
 * RuntimeException. After shutdown it reads the platform log file to confirm that both the message
 * and the parse failure reached it.
 */
package jmaf.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/** Starts jmaf.core in Equinox with the bundles and config.ini that the README's start uses. */
public class CoreActivatorTest {

	@Test
	public void frameworkActivatesTheBundleWhichLogsToThePlatformLog() throws Exception {
		File logFile = new File("target/platform-test.log").getAbsoluteFile();
		// Removes any earlier log so the final assertions only see entries written by this run.
		logFile.delete();
		Map<String, String> properties = new HashMap<String, String>();
		properties.put("osgi.configuration.area", new File("target/configuration").getAbsolutePath());
		properties.put("osgi.syspath", new File("target/bundles").getAbsolutePath());
		properties.put("osgi.logfile", logFile.getPath());
		// The properties must be in place before startup, which reads them.
		EclipseStarter.setInitialProperties(properties);
		PrintStream stdout = System.out;
		PrintStream stderr = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		ByteArrayOutputStream echoed = new ByteArrayOutputStream();
		// Both streams are swapped before startup so the activator's start message is caught in
		// the printed buffer.
		System.setOut(new PrintStream(printed, true));
		System.setErr(new PrintStream(echoed, true));
		try {
			BundleContext context = EclipseStarter.startup(new String[0], null);
			Bundle core = null;
			for (Bundle bundle : context.getBundles()) {
				// Every bundle must have left the INSTALLED state, meaning it resolved.
				assertTrue(bundle.getSymbolicName() + " resolved", bundle.getState() != Bundle.INSTALLED);
				if ("jmaf.core".equals(bundle.getSymbolicName())) {
					core = bundle;
				}
			}
			// The class is loaded through the bundle so that it is the framework's copy; the
			// same-named class on the test classpath would be a different class, which is why the
			// calls go through reflection.
			Class<?> tools = core.loadClass("jmaf.core.CommonTools");
			assertEquals(Bundle.ACTIVE, core.getState());
			assertTrue(printed.toString().contains("Activatin Core Plugin"));

			tools.getMethod("log", String.class).invoke(null, "some message");
			assertTrue(echoed.toString().contains("some message"));
			try {
				// Reflection wraps whatever the invoked method throws in
				// InvocationTargetException, so the assertions look at its cause.
				core.loadClass("jmaf.core.MessageFormatUtils").getMethod("getDoubleIgnoreSeparator", String.class).invoke(null, "abc");
				fail();
			} catch (InvocationTargetException e) {
				assertEquals(RuntimeException.class, e.getCause().getClass());
				assertEquals("Error occured while parsing 'abc'", e.getCause().getMessage());
			}
		} finally {
			System.setOut(stdout);
			System.setErr(stderr);
			EclipseStarter.shutdown();
		}
		// This is read only after the finally block, when the framework is already shut down.
		String log = new String(Files.readAllBytes(logFile.toPath()));
		assertTrue(log, log.contains("!ENTRY foremka3 4 0 ") && log.contains("!MESSAGE some message"));
		assertTrue(log, log.contains("!MESSAGE Unparseable number: \"abc\"") && log.contains("java.text.ParseException"));
	}
}
