/*
 * Adds no behaviour to RecyclerView; it only supplies the constructor used when the view is
 * inflated from XML.
 */
package com.galletor.app.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 已选标签的横向列表。
 */
public class MyRecyclerView extends RecyclerView {

	public MyRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
