/*
 * Holds one page of list data. getList returns null when the reply has no "list" key;
 * ListBaseAdapter.addData accepts that null.
 */
package com.galletor.app.http;

import com.galletor.app.bean.Entity;
import com.galletor.app.bean.ListEntity;

import java.util.List;

/**
 * 分页列表的返回数据 {"list": [...]}
 */
public class ResponseResultList<T extends Entity> implements ListEntity<T> {

	private List<T> list;

	@Override
	public List<T> getList() {
		return list;
	}
}
