/*
 * Stand-in for Slim3, which no registry here serves: a model is an entity keyed by its Key
 * field, a ModelRef property stored as its key, an enum as its name.
 */
package org.slim3.datastore;

import com.google.appengine.api.datastore.DatastoreServiceFactory;
import com.google.appengine.api.datastore.Entity;
import com.google.appengine.api.datastore.Key;
import com.google.appengine.api.datastore.KeyFactory;
import com.google.appengine.api.datastore.Transaction;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public final class Datastore {

	public static Key createKey(Class<?> modelClass, String name) {
		return KeyFactory.createKey(modelClass.getSimpleName(), name);
	}

	/**
	 * Converts by reflection over every non-static field, unlike Slim3, which maps a model through
	 * its generated meta class.
	 */
	public static Key put(Transaction tx, Object model) {
		try {
			List<Field> fields = fields(model.getClass());
			Entity entity = null;
			for (Field f : fields) {
				if (f.getType() == Key.class) entity = new Entity((Key) f.get(model));
			}
			for (Field f : fields) {
				Object value = f.get(model);
				if (value instanceof ModelRef) value = ((ModelRef<?>) value).getKey();
				if (value instanceof Enum) value = ((Enum<?>) value).name();
				if (f.getType() != Key.class) entity.setProperty(f.getName(), value);
			}
			return DatastoreServiceFactory.getDatastoreService().put(tx, entity);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	@SuppressWarnings("unchecked")
	static <M> M toModel(Entity entity, Class<M> modelClass) {
		try {
			M model = modelClass.newInstance();
			for (Field f : fields(modelClass)) {
				Object value = f.getType() == Key.class ? entity.getKey() : entity.getProperty(f.getName());
				if (f.getType() == ModelRef.class) ((ModelRef<?>) f.get(model)).setKey((Key) value);
				else f.set(model, f.getType().isEnum() && value != null ? Enum.valueOf((Class) f.getType(), (String) value) : value);
			}
			return model;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static List<Field> fields(Class<?> modelClass) {
		List<Field> fields = new ArrayList<>();
		for (Class<?> c = modelClass; c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers())) continue;
				f.setAccessible(true);
				fields.add(f);
			}
		}
		return fields;
	}
}
