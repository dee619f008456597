/*
 * Runs an external executable as an IAlgorithm. Subclasses supply the executable path, the working
 * directory and the argument list. performComputation builds the command from these, starts the
 * process and copies its merged output line by line to the caller's writer. It then maps the
 * outcome to a status code; the notifier is not used.
 */
package jmaf.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import jmaf.core.exceptions.CannotCalculateException;

/** Algorytm uruchamiający zewnętrzny plik wykonywalny.
 *
 */
public abstract class ExternalFileAlgorithm implements IAlgorithm {
	public abstract String getExternalFile();
	public abstract String getInitialDirectory();
	public abstract List<String> mapParametersToArguments(File input, File weka, List<String[]> params);
	
	@Override
	public int performComputation(File input, File weka, List<String[]> params, OutputStreamWriter out, IProgressNotifier notifier){
		List<String> command = new ArrayList<String>();
		
		String externalFile = getExternalFile();
		// The path is checked relative to the JVM's current directory, and a missing file is
		// thrown as CannotCalculateException rather than returned as a status.
		if(!(new File(externalFile)).exists()) {
			throw new CannotCalculateException("File '"+externalFile+"' doesn't exist.");
		}
		
		command.add(externalFile);
		List<String> arguments = mapParametersToArguments(input, weka, params);
		// A null argument list runs the executable with no arguments.
		if(arguments != null){
			for (String argument : arguments) {
				command.add(argument);				
			}
		}

		ProcessBuilder builder = new ProcessBuilder(command);
		String dir = getInitialDirectory();
		if(dir == null){
			dir = ".";
		}
		builder.directory(new File(dir));
		// Merging stderr into stdout lets the single reader below drain both streams.
		builder.redirectErrorStream(true);		
		
		try{
			Process process = builder.start();
			BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line; 
			// The loop ends when the process closes its output.
			while ((line = br.readLine()) != null) { 
				CommonTools.println(out, line);
			} 
			br.close();
			process.getOutputStream().close();
			// A non-zero exit value means the program failed.
			if (process.waitFor() != 0) {
				return IAlgorithm.STATUS_FATAL_ERROR;
			}
		}catch (Throwable t) {
			CommonTools.println(out, t.getMessage());
			return IAlgorithm.STATUS_FATAL_ERROR;
		}
		
		return IAlgorithm.STATUS_OK;
	}
}
