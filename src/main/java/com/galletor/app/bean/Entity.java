/*
 * Abstract layer between Base and the data beans; its constructor only calls super().
 */
package com.galletor.app.bean;

public abstract class Entity extends Base {

	public Entity() {
		super();
	}
}
