/*
 * Empty generic class with the same type parameters as GTextResService and no members.
 */
package com.melvavia.gae.global.service;

import com.melvavia.gae.global.db.model.GLangUnit;
import com.melvavia.gae.global.db.model.GTextRes;

public class GService<E extends Enum<?>, T extends GTextRes<E>, L extends GLangUnit> {

}
