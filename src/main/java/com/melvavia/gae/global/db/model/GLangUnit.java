package com.melvavia.gae.global.db.model;

import com.google.appengine.api.datastore.Key;

/**
 * A language unit: its key's name is the language code, such as "en".
 */
public class GLangUnit {

	private Key key;
	private String lang;
	private Long textResVersion;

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

	public Long getTextResVersion() {
		return textResVersion;
	}

	public void setTextResVersion(Long textResVersion) {
		this.textResVersion = textResVersion;
	}
}
