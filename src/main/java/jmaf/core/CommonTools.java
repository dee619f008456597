/*
 * Static helpers for the core: file-name extension handling, zero-padded clock strings, writing
 * lines to a writer, and error logging. All log overloads funnel into log(String, Throwable),
 * which uses the ILog stored by setLog, so setLog must run first.
 */
package jmaf.core;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Calendar;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Klasa {@code CommonTools} zawiera statyczne metody użyteczne.
 */
public final class CommonTools {

	
	private static final String PLUGIN_ID = "foremka3";
	
	
	/**
	 * Null until setLog is called.
	 */
	private static ILog log;
	
	/**
	 * Zwraca extension pliku
	 */
	public static String getExtension(final File file) {
		// Uses the last dot, so "a.tar.gz" gives "gz"; a name with no dot gives "".
		final int idx = file.getName().lastIndexOf('.');
		if (idx == -1) {
			return "";
		}
		return file.getName().substring(idx + 1);
	}

	public static String getTime() {
		final Calendar c = Calendar.getInstance();
		return addZero(c.get(Calendar.HOUR_OF_DAY)) + ":" + addZero(c.get(Calendar.MINUTE)) + ":" + addZero(c.get(Calendar.SECOND));
	}
	
	@SuppressWarnings("boxing")
	public static String getFileTime(){
		final Calendar c = Calendar.getInstance();
		return addZero(c.get(Calendar.HOUR_OF_DAY)) + "-" + addZero(c.get(Calendar.MINUTE)) + "-" + addZero(c.get(Calendar.SECOND));
	}

	private static String addZero(final int number) {
		String str = Integer.toString(number);
		// Pads single digits only, so 7 becomes "07" and 12 stays "12".
		if (str.length() == 1) {
			str = "0" + str;
		}
		return str;
	}

	
	public static void println(OutputStreamWriter out, String message) {
		try {
			// An IOException is printed and swallowed, so callers never see a write failure.
			out.write(message + System.getProperty("line.separator"));
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}	
	
	public static void setLog(ILog log){
		CommonTools.log = log;
	}
	
	public static void log(String message){
		log(message, null);
	}

	public static void log(String message, Throwable exception){
		// Every message is recorded at ERROR severity; a non-null message is also echoed to
		// stderr.
		log.log(new Status(IStatus.ERROR, PLUGIN_ID, message, exception));
		if(exception != null){
			exception.printStackTrace();
		}
		
		if(message != null){
			System.err.println(message);
		}
	}

	public static void log(Throwable t){
		log(t.getMessage(), t);
	}
	
	public static String removeExtension(String fileName) {
		int index = fileName.lastIndexOf('.');
		// index > 0 keeps leading-dot names whole, so ".bashrc" is returned unchanged while
		// "a.b.c" becomes "a.b".
		if (index > 0) { // istnieje rozszerzenie
			fileName = fileName.substring(0, index);
		}
		return fileName;
	}
	
}
