/*
 * A store with a display name and an integer code, read-only.
 */
package com.galletor.app.bean;

/**
 * 门店
 */
public class StoreInfo extends Entity {
	private String name;
	private int code;

	public String getName() {
		return name;
	}

	public int getCode() {
		return code;
	}
}
