/*
 * Checked exception for a failed translation; constructors without a message use a fixed Japanese
 * default, and the cause variants chain the underlying throwable.
 */
package com.melvavia.gae.global.exception;

public class TransException extends Exception {

	private static final long serialVersionUID = 1L;
	private static final String message = "翻訳に失敗しました。しばらく時間立ってから再度実行してください。";


	public TransException() {
		super(message);
	}

	public TransException(String message) {
		super(message);
	}

	public TransException(Throwable cause) {
		super(message, cause);
	}

	public TransException(String message, Throwable cause) {
		super(message, cause);
	}
}
