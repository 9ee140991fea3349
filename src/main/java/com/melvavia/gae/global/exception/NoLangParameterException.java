/*
 * Checked exception for a missing language parameter, with a fixed default message or one the
 * caller supplies.
 */
package com.melvavia.gae.global.exception;

public class NoLangParameterException extends Exception {

	private static final long serialVersionUID = 1L;
	private static final String message = "no language parameter.";


	public NoLangParameterException() {
		super(message);
	}

	public NoLangParameterException(String message) {
		super(message);
	}
}
