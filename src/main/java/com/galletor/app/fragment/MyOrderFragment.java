/*
 * Builds a tabbed order screen of four OrderListFragment pages, created with indices 0 to 3 and
 * titled from the order_titles string array. The listener, click and message hooks do nothing.
 */
package com.galletor.app.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galletor.app.R;
import com.galletor.app.base.BaseViewPagerFragment;

public class MyOrderFragment extends BaseViewPagerFragment implements
		View.OnClickListener {

	private Fragment fragment1;
	private Fragment fragment2;
	private Fragment fragment3;
	private Fragment fragment4;

	/**
	 * 构造一个新的Fragment对象
	 */
	public static Fragment newInstance() {
		return new MyOrderFragment();
	}

	@Override
	protected void buildData() {
		// Titles are loaded before the fragments, and the fragments are added in index order 0, 1,
		// 2, 3.
		titleList = getResources().getStringArray(R.array.order_titles);
		fragment1 = OrderListFragment.newInstance( 0);
		fragment2 = OrderListFragment.newInstance( 1);
		fragment3 = OrderListFragment.newInstance( 2);
		fragment4 = OrderListFragment.newInstance( 3);
		fragments.add(fragment1);
		fragments.add(fragment2);
		fragments.add(fragment3);
		fragments.add(fragment4);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void setListener() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {

		}
		// No messages are handled here; every message returns false.
		return false;
	}
}
