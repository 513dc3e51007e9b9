/*
 * Setup hooks for a fragment; initView receives the fragment's root view to find its child views
 * in.
 */
package com.galletor.app.interfaces;

import android.view.View;

/**
 * Fragment 初始化流程：控件、数据、监听
 */
public interface BaseFragmentInterface {

	void initView(View view);

	void initData();

	void setListener();
}
