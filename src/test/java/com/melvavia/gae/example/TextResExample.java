/*
 * Wires a concrete role enum, resource model and DAO into a GTextResService and runs it against a
 * local test datastore. put wraps each service write in its own transaction and commits it. main
 * first writes one resource per ROLE=text argument for the language in args[0], printing each key
 * name. It then reads that unit's resources back as a map and prints each role's content, or null.
 */
package com.melvavia.gae.example;

import com.google.appengine.api.datastore.DatastoreServiceFactory;
import com.google.appengine.api.datastore.Entity;
import com.google.appengine.api.datastore.Query;
import com.google.appengine.api.datastore.Query.FilterOperator;
import com.google.appengine.api.datastore.Query.FilterPredicate;
import com.google.appengine.api.datastore.Transaction;
import com.google.appengine.tools.development.testing.LocalDatastoreServiceTestConfig;
import com.google.appengine.tools.development.testing.LocalServiceTestHelper;
import com.melvavia.gae.global.db.dao.GTextResDao;
import com.melvavia.gae.global.db.model.GLangUnit;
import com.melvavia.gae.global.db.model.GTextRes;
import com.melvavia.gae.global.exception.ObjectNotExistException;
import com.melvavia.gae.global.service.GTextResService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slim3.datastore.Datastore;

public class TextResExample {

	public enum Role {
		TITLE, BODY
	}

	public static class TextRes extends GTextRes<Role> {

		private Role role;

		public Role getRole() {
			return role;
		}

		public void setRole(Role role) {
			this.role = role;
		}
	}

	public static class TextResDao extends GTextResDao<TextRes, GLangUnit> {

		/**
		 * Runs a keys-only query on langUnitRef, stored as the unit's key, then loads each entity
		 * in full through getOrNull; an entity gone between query and get becomes a null element.
		 */
		public List<TextRes> getResList(GLangUnit langUnit) {
			Query query = new Query(TextRes.class.getSimpleName()).setKeysOnly()
					.setFilter(new FilterPredicate("langUnitRef", FilterOperator.EQUAL, langUnit.getKey()));
			List<TextRes> list = new ArrayList<>();
			for (Entity entity : DatastoreServiceFactory.getDatastoreService().prepare(query).asIterable()) {
				list.add(getOrNull(entity.getKey()));
			}
			return list;
		}
	}

	/**
	 * One static instance, shared with GTextResServiceTest through static imports.
	 */
	public static final GTextResService<Role, TextRes, GLangUnit> SERVICE = new GTextResService<>(new TextResDao(), TextRes.class);

	/**
	 * Builds a GLangUnit that is never stored here, keyed by the code alone; for example, "en"
	 * gives a key named "en" of kind GLangUnit.
	 */
	public static GLangUnit unit(String code) {
		GLangUnit unit = new GLangUnit();
		unit.setKey(Datastore.createKey(GLangUnit.class, code));
		unit.setLang(code);
		unit.setTextResVersion(1L);
		return unit;
	}

	/**
	 * Each call opens and commits its own transaction; if SERVICE.put throws, the exception
	 * propagates before commit.
	 */
	public static TextRes put(GLangUnit unit, Role role, String content) throws Exception {
		Transaction tx = DatastoreServiceFactory.getDatastoreService().beginTransaction();
		TextRes res = SERVICE.put(tx, unit, role, content);
		tx.commit();
		return res;
	}

	/**
	 * args: a language code, then ROLE=text pairs.
	 */
	public static void main(String[] args) throws Exception {
		LocalServiceTestHelper helper = new LocalServiceTestHelper(new LocalDatastoreServiceTestConfig()).setUp();
		try {
			// Starts at 1 because args[0] is the language code. The split limit of 2 keeps any
			// later '=' in the text, so TITLE=a=b gives role TITLE and text a=b. An argument
			// without '=' fails on pair[1], and an unknown role makes valueOf throw
			// IllegalArgumentException.
			for (int i = 1; i < args.length; i++) {
				String[] pair = args[i].split("=", 2);
				System.out.println(put(unit(args[0]), Role.valueOf(pair[0]), pair[1]).getKey().getName());
			}
			// Looks up each role in one map read; a role with no resource prints null instead of
			// failing.
			Map<String, TextRes> resMap = SERVICE.getResMap(unit(args[0]));
			for (Role role : Role.values()) {
				TextRes res = SERVICE.getResByMap(resMap, role);
				System.out.println(role + ": " + (res == null ? null : res.getContent().getValue()));
			}
		} catch (ObjectNotExistException e) {
			// The service's not-found exception ends the run with its message; the finally block
			// still tears down the datastore.
			System.out.println(e.getMessage());
		} finally {
			helper.tearDown();
		}
	}
}
