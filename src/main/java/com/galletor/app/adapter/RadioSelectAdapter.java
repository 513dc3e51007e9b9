package com.galletor.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import java.util.List;

/**
 * Puts the fragments into the pager and checks the tab button of the page shown (the callers move
 * the pager when a button is checked). Pages are kept alive, never destroyed.
 */
public class RadioSelectAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

	private final List<Fragment> fragments;
	private final RadioButton[] buttons;

	public RadioSelectAdapter(FragmentManager fm, ViewPager pager, List<Fragment> fragments, RadioButton... buttons) {
		super(fm);
		this.fragments = fragments;
		this.buttons = buttons;
		pager.setOffscreenPageLimit(Math.max(1, fragments.size() - 1));
		pager.setAdapter(this);
		pager.addOnPageChangeListener(this);
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public void onPageSelected(int position) {
		buttons[position].setChecked(true);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
