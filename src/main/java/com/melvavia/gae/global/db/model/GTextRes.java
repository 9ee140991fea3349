/*
 * Holds one text resource of a language: its key, language code, version number, content and a
 * reference to its GLangUnit. The role is left to a subclass, which fixes it to an enum type of
 * the caller's choosing.
 */
package com.melvavia.gae.global.db.model;

import com.google.appengine.api.datastore.Key;
import com.google.appengine.api.datastore.Text;

import org.slim3.datastore.ModelRef;

/**
 * A text resource of one language unit; the subclass holds the role, an enum of the caller's.
 */
public abstract class GTextRes<E extends Enum<?>> {

	private Key key;
	private String lang;
	private Long resVersion;
	private Text content;
	/**
	 * Created up front and never replaced, since there is no setter, so callers link a unit by
	 * setting a key on the returned ref.
	 */
	private ModelRef<GLangUnit> langUnitRef = new ModelRef<>(GLangUnit.class);

	public abstract E getRole();

	public abstract void setRole(E role);

	public Key getKey() {
		return key;
	}

	public void setKey(Key key) {
		this.key = key;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public Long getResVersion() {
		return resVersion;
	}

	public void setResVersion(Long resVersion) {
		this.resVersion = resVersion;
	}

	public Text getContent() {
		return content;
	}

	/**
	 * Wraps the string in a datastore Text, which is not bound by the short-string length limit;
	 * no setter takes a Text directly.
	 */
	public void setStringToContent(String content) {
		this.content = new Text(content);
	}

	public ModelRef<GLangUnit> getLangUnitRef() {
		return langUnitRef;
	}
}
