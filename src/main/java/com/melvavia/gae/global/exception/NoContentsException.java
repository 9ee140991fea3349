/*
 * Checked exception for missing content, with a fixed Japanese default message or one the caller
 * supplies.
 */
package com.melvavia.gae.global.exception;

public class NoContentsException extends Exception {

	private static final long serialVersionUID = 1L;
	private static final String message = "このコンテンツは存在しません。";


	public NoContentsException() {
		super(message);
	}

	public NoContentsException(String message) {
		super(message);
	}
}
