/*
 * Reads, creates and edits per-language text resources in the Slim3 datastore through a DAO and a
 * model class given at construction. Lookups by key string or by language unit throw
 * ObjectNotExistException when nothing is found. A caller can fetch a unit's resources once with
 * getResMap, which indexes them by role name, and then pick single entries with getResByMap. Each
 * new resource gets a random key built from its language unit's key name, and get and update
 * address a resource by that key string.
 */
package com.melvavia.gae.global.service;

import com.google.appengine.api.datastore.Key;
import com.google.appengine.api.datastore.Transaction;
import com.melvavia.gae.global.db.dao.GTextResDao;
import com.melvavia.gae.global.db.model.GLangUnit;
import com.melvavia.gae.global.db.model.GTextRes;
import com.melvavia.gae.global.exception.ObjectNotExistException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slim3.datastore.Datastore;

public class GTextResService<E extends Enum<?>, T extends GTextRes<E>, L extends GLangUnit> {

	private GTextResDao<T,L> dao;
	private Class<T> modelClass;
	
	public GTextResService(GTextResDao<T,L> dao, Class<T> modelClass) {
		this.dao = dao;
		this.modelClass = modelClass;
	}

	public T get(String resourcesKey) throws ObjectNotExistException {
		T model = this.dao.getOrNull(createKey(resourcesKey));
		if (model == null) {
			throw new ObjectNotExistException();
		}

		return model;
	}

	public List<T> getList(L langUnit) throws ObjectNotExistException {
		List<T> list = dao.getResList(langUnit);

		// A null list and an empty list are both reported as missing.
		if(list == null || list.size() <= 0)throw new ObjectNotExistException();
		return list;
	}

	
	/**
	 * The model is built reflectively, so modelClass needs an accessible no-argument constructor;
	 * the save uses the caller's transaction.
	 */
	public T put(Transaction tx,L langUnit,E role,String content) throws InstantiationException, IllegalAccessException {
		T model = this.modelClass.newInstance();
		model.setKey(this.createKey(langUnit));
		model.setLang(langUnit.getLang());
		model.setResVersion(langUnit.getTextResVersion());
		model.setRole(role);
		model.setStringToContent(content);
		model.getLangUnitRef().setKey(langUnit.getKey());
		Datastore.put(tx, model);
		
		return model;
	}

	public T update(String resourcesKey, String content) throws ObjectNotExistException {
		T model = this.get(resourcesKey);
		model.setStringToContent(content);
		// This save goes through the DAO without a transaction, unlike put.
		this.dao.put(model);
		return model;
	}

	public Map<String, T> getResMap(L langUnit) throws ObjectNotExistException {
		List<T> list = getList(langUnit);
		return getResMap(list);
	}
	
	public Map<String, T> getResMap(List<T> resList) {
		Map<String, T> map = new HashMap<String, T>();
		for (T res : resList) {

			// Resources that share a role overwrite each other, so the last one in list order is
			// kept.
			map.put(res.getRole().toString(), res);
		}

		return map;
	}

	/**
	 * get Resource by role name.
	 * @param resMap
	 * @param role
	 * @return null if the map is null or has no resource for the role.
	 */
	public T getResByMap(Map<String, T> resMap, E role) {
		if(resMap == null)return null;
		return resMap.get(role.toString());
	}

	public Key createKey(String keyString) {
		return Datastore.createKey(this.modelClass, keyString);
	}
	
	public Key createKey(L langUnit){
		// The key name is the unit's key name, an underscore, then a random UUID, so each call
		// yields a distinct key.
		return Datastore.createKey(this.modelClass, langUnit.getKey().getName()+"_"+UUID.randomUUID());
	}

}
