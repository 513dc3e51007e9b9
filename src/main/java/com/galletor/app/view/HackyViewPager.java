/*
 * Changes only the interception step of ViewPager; paging and layout are inherited unchanged.
 */
package com.galletor.app.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 大图浏览用的 ViewPager。PhotoView 缩放时的多指手势会让 ViewPager 抛出
 * IllegalArgumentException（pointerIndex out of range），这里吞掉该异常。
 */
public class HackyViewPager extends ViewPager {

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			// Answering false leaves this event with the child page, so the zoom gesture goes on
			// and the pager does not start a swipe from it.
			return false;
		}
	}
}
