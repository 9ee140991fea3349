/*
 * Stand-in for Slim3, which no registry here serves.
 */
package org.slim3.datastore;

import com.google.appengine.api.datastore.DatastoreServiceFactory;
import com.google.appengine.api.datastore.EntityNotFoundException;
import com.google.appengine.api.datastore.Key;

import java.lang.reflect.ParameterizedType;

public abstract class DaoBase<M> {

	@SuppressWarnings("unchecked")
	private final Class<M> modelClass = (Class<M>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

	public M getOrNull(Key key) {
		try {
			return Datastore.toModel(DatastoreServiceFactory.getDatastoreService().get(key), modelClass);
		} catch (EntityNotFoundException e) {
			return null;
		}
	}

	public Key put(M model) {
		return Datastore.put(null, model);
	}
}
