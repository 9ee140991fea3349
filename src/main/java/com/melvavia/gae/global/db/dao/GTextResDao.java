/*
 * Base class for Slim3 DAOs of text-resource models; subclasses must list the resources that
 * belong to one language unit.
 */
package com.melvavia.gae.global.db.dao;

import com.melvavia.gae.global.db.model.GLangUnit;
import com.melvavia.gae.global.db.model.GTextRes;

import java.util.List;

import org.slim3.datastore.DaoBase;

public abstract class GTextResDao<T extends GTextRes<?>,L extends GLangUnit> extends DaoBase<T> {

	public abstract List<T> getResList(L langUnit);
}
