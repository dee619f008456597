/*
 * Unchecked exception that carries only a message.
 */
package jmaf.core;

public class JmafException extends RuntimeException {

	public JmafException(String message) {
		super(message);
	}
	
}
