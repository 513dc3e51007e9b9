/*
 * Hosts three tabs of scenery lists in the base view-pager fragment. buildData reads the tab
 * titles from a string array and creates list fragments for types 0, 1 and 2, in the same order as
 * the titles. Clicks and messages are not handled.
 */
package com.galletor.app.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galletor.app.R;
import com.galletor.app.base.BaseViewPagerFragment;

/**
 * 景区fragment
 */
public class SceneryFragment extends BaseViewPagerFragment implements
		View.OnClickListener {

	private Fragment fragment1, fragment2, fragment3;
	
	public static Fragment newInstance() {
		return new SceneryFragment();
	}

	@Override
	protected void buildData() {
		titleList = getResources().getStringArray(R.array.scenery_titles);
		// Type 0 sends no type filter in ScenneryListFragment's list request.
		fragment1 = ScenneryListFragment.newInstance(0);
		fragment2 = ScenneryListFragment.newInstance(1);
		fragment3 = ScenneryListFragment.newInstance(2);
		fragments.add(fragment1);
		fragments.add(fragment2);
		fragments.add(fragment3);
		titleViewViewPager.setVisibility(View.VISIBLE);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void setListener() {

	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}
}
