/*
 * Stand-in for Slim3, which no registry here serves.
 */
package org.slim3.datastore;

import com.google.appengine.api.datastore.Key;

public class ModelRef<M> {

	private Key key;

	public ModelRef(Class<M> modelClass) {
	}

	public Key getKey() {
		return key;
	}

	public void setKey(Key key) {
		this.key = key;
	}
}
