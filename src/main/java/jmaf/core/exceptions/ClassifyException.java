/*
 * Unchecked, message-only exception with a fixed serialVersionUID for serialization.
 */
package jmaf.core.exceptions;

public class ClassifyException extends RuntimeException {
	private static final long serialVersionUID = 3163793168805715073L;

	public ClassifyException(String message) {
		super(message);
	}
	
}
