// Stands in for the Facebook SDK's FacebookException (obfuscated): an unchecked exception.
package com.facebook;

public class i extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public i(String message) {
		super(message);
	}
}
