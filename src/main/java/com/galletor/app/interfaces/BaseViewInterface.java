/*
 * The same three setup hooks for an activity; here initView takes no root view.
 */
package com.galletor.app.interfaces;

/**
 * Activity 初始化流程：控件、数据、监听
 */
public interface BaseViewInterface {

	void initView();

	void initData();

	void setListener();
}
