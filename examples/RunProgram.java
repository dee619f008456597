import java.io.File;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import jmaf.core.ExternalFileAlgorithm;

/**
 * A caller of jmaf.core, as a plug-in would write one: runs the program named first on the command
 * line, each following name=value pair becoming the arguments "-name value".
 */
public class RunProgram extends ExternalFileAlgorithm {
	private final String program;

	public RunProgram(String program) {
		this.program = program;
	}

	@Override
	public String getExternalFile() {
		return program;
	}

	@Override
	public String getInitialDirectory() {
		return null;
	}

	@Override
	public List<String> mapParametersToArguments(File input, File weka, List<String[]> params) {
		List<String> arguments = new ArrayList<String>();
		for (String[] param : params) {
			arguments.add("-" + param[0]);
			arguments.add(param[1]);
		}
		return arguments;
	}

	@Override
	public String validateParameter(String name, String value) {
		return null;
	}

	public static void main(String[] args) {
		List<String[]> params = new ArrayList<String[]>();
		for (int i = 1; i < args.length; i++) {
			params.add(args[i].split("=", 2));
		}
		OutputStreamWriter out = new OutputStreamWriter(System.out);
		int status = new RunProgram(args[0]).performComputation(null, null, params, out, null);
		System.out.println("status: " + status);
	}
}
