/*
 * Contract for algorithms offering cross-validation, with per-parameter validation and a run that
 * returns a plain Object.
 */
package jmaf.core;

import java.io.File;
import java.io.OutputStreamWriter;
import java.util.List;

public interface ICrossValidationAlgorithm {
	public Object performCrossValidation(File input, File output, List<String[]> params, OutputStreamWriter out, IProgressNotifier notifier);
	public String validateCrossValidationParameter(String param, String value);
}
