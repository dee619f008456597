/*
 * Unchecked exception signalling that a computation could not run, optionally wrapping its cause.
 */
package jmaf.core.exceptions;

public class CannotCalculateException extends RuntimeException {

	public CannotCalculateException(String message) {
		super(message);
	}

	public CannotCalculateException(String message, Throwable cause) {
		super(message, cause);
	}

}
