/*
 * Exercises GTextResService through TextResExample's service and helpers. setUp creates a local
 * datastore before each test and tearDown discards it afterwards, so no test sees another's
 * resources. The cases cover storing and reading back, listing per unit, updating content, picking
 * resources by role, and ObjectNotExistException when nothing matches.
 */
package com.melvavia.gae.global.service;

import static com.melvavia.gae.example.TextResExample.SERVICE;
import static com.melvavia.gae.example.TextResExample.put;
import static com.melvavia.gae.example.TextResExample.unit;
import static org.junit.Assert.*;

import com.google.appengine.tools.development.testing.LocalDatastoreServiceTestConfig;
import com.google.appengine.tools.development.testing.LocalServiceTestHelper;
import com.melvavia.gae.example.TextResExample.Role;
import com.melvavia.gae.example.TextResExample.TextRes;
import com.melvavia.gae.global.exception.ObjectNotExistException;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GTextResServiceTest {

	private final LocalServiceTestHelper helper = new LocalServiceTestHelper(new LocalDatastoreServiceTestConfig());

	@Before
	public void setUp() {
		helper.setUp();
	}

	@After
	public void tearDown() {
		helper.tearDown();
	}

	@Test
	public void putThenGet() throws Exception {
		// Key names are expected to start with the language code and an underscore, and a new
		// resource's version to be 1.
		String name = put(unit("en"), Role.TITLE, "Hello").getKey().getName();
		TextRes res = SERVICE.get(name);
		assertTrue(name.startsWith("en_"));
		assertEquals("en", res.getLang());
		assertEquals(Long.valueOf(1), res.getResVersion());
		assertEquals("Hello", res.getContent().getValue());
	}

	@Test
	public void getListHoldsOnlyTheUnitsResources() throws Exception {
		put(unit("en"), Role.TITLE, "Hello");
		// A resource of another unit must not appear in the en list.
		put(unit("ja"), Role.TITLE, "x");
		List<TextRes> list = SERVICE.getList(unit("en"));
		assertEquals(1, list.size());
		assertEquals("Hello", list.get(0).getContent().getValue());
	}

	@Test
	public void updateStoresTheNewContent() throws Exception {
		String name = put(unit("en"), Role.BODY, "World").getKey().getName();
		SERVICE.update(name, "All");
		assertEquals("All", SERVICE.get(name).getContent().getValue());
	}

	@Test
	public void resourcesByRole() throws Exception {
		TextRes first = put(unit("en"), Role.BODY, "a");
		// Map keys are role names, as get("BODY") below shows; a null map must give null rather
		// than throw.
		Map<String, TextRes> resMap = SERVICE.getResMap(unit("en"));
		assertEquals("a", SERVICE.getResByMap(resMap, Role.BODY).getContent().getValue());
		assertNull(SERVICE.getResByMap(resMap, Role.TITLE));
		assertNull(SERVICE.getResByMap(null, Role.BODY));
		TextRes later = put(unit("en"), Role.BODY, "b");
		// With two BODY entries, the test expects the one later in the list to be kept.
		assertSame(later, SERVICE.getResMap(Arrays.asList(first, later)).get("BODY"));
	}

	@Test
	public void nothingFoundThrowsObjectNotExist() throws Exception {
		// en_none follows the lang_ naming but matches nothing; a unit with no resources must make
		// getList throw rather than return an empty list.
		assertThrows(ObjectNotExistException.class, () -> SERVICE.get("en_none"));
		assertThrows(ObjectNotExistException.class, () -> SERVICE.update("en_none", "x"));
		assertThrows(ObjectNotExistException.class, () -> SERVICE.getList(unit("ja")));
	}
}
