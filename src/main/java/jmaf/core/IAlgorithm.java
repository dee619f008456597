/*
 * Contract for a computation plugin: it checks single name/value parameters, then runs on input
 * files with parameter pairs, writing text to out and returning one of the STATUS codes.
 */
package jmaf.core;

import java.io.File;
import java.io.OutputStreamWriter;
import java.util.List;

import jmaf.core.exceptions.CannotCalculateException;

/** Główny interfejs wtyczki.
 *
 */
public interface IAlgorithm {
	static final int STATUS_OK = 0;
	static final int STATUS_OK_WITH_ERRORS = 1;
	static final int STATUS_FATAL_ERROR = 2;
	static final int STATUS_CANCELED = 3;
	
	public String validateParameter(String name, String value);
	int performComputation(File input, File weka, List<String[]> params, OutputStreamWriter out, IProgressNotifier notifier) throws CannotCalculateException;
}
