/*
 * Checked exception for an unsupported language, with a fixed English default message or one the
 * caller supplies.
 */
package com.melvavia.gae.global.exception;

public class IsNotSupportedLangException extends Exception {

	private static final long serialVersionUID = 1L;
	private static final String message = "This language is not supported.";


	public IsNotSupportedLangException() {
		super(message);
	}

	public IsNotSupportedLangException(String message) {
		super(message);
	}
}
