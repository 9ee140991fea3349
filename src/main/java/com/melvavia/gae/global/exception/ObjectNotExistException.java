/*
 * Checked exception that GTextResService throws when a resource or resource list is absent; it has
 * a Japanese default message.
 */
package com.melvavia.gae.global.exception;

public class ObjectNotExistException extends Exception {

	private static final long serialVersionUID = 1L;
	private static final String message = "対象のオブジェクトは存在しません。";


	public ObjectNotExistException() {
		super(message);
	}

	public ObjectNotExistException(String message) {
		super(message);
	}
}
