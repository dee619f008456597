package jmaf.core;

/** Prosty interfejs do pokazywania progress bara. */
public interface IProgressNotifier {
	/**
	 * A totalWork value of -1 for when the number of cases is not known.
	 */
	final static int UNKNOWN = -1;

	/**
	 * 
	 * @param name - nazwa taska
	 * @param totalWork - ile przypadków do policzenia
	 */
	public void beginTask(String name, int totalWork);
	public void subTask(String name);
	public boolean isCanceled();
	public void worked(int work);
	public void done();
}
