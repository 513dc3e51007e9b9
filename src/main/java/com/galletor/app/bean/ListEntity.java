package com.galletor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Contract for types exposing a list of entries, with T bounded by Entity.
 */
public interface ListEntity<T extends Entity> extends Serializable {

	public List<T> getList();

}
