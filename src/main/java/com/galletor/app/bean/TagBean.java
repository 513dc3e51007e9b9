/*
 * Plain holder that pairs a tag's display name with its int id, filled by setters; tgId reads 0
 * until it is set.
 */
package com.galletor.app.bean;

public class TagBean extends Entity {
	private String tagName;
	private int tgId;

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public void setTgId(int tgId) {
		this.tgId = tgId;
	}

	public String getTagName() {
		return this.tagName;
	}

	public int getTgId() {
		return this.tgId;
	}

}
