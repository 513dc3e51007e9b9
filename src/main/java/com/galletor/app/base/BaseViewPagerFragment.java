package com.galletor.app.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galletor.app.R;
import com.galletor.app.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of fragments with a tab strip titled from titleList, both filled by buildData(). The pages
 * are kept (FragmentPagerAdapter only detaches them).
 */
public abstract class BaseViewPagerFragment extends BaseFragment {

	protected String[] titleList;
	protected List<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * Hidden unless the subclass shows it (the SimpleBack host has its own title).
	 */
	protected TitleView titleViewViewPager;

	protected abstract void buildData();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		context = getActivity();
		View view = inflater.inflate(R.layout.fragment_viewpager, container, false);
		titleViewViewPager = (TitleView) view.findViewById(R.id.titleViewViewPager);
		titleViewViewPager.setTitle(getString(R.string.bases_viewpager_title));
		fragments.clear();
		buildData();
		ViewPager pager = (ViewPager) view.findViewById(R.id.viewpager);
		pager.setOffscreenPageLimit(Math.max(1, fragments.size() - 1));
		pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return fragments.get(position);
			}

			@Override
			public int getCount() {
				return fragments.size();
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return titleList[position];
			}
		});
		return view;
	}
}
