/*
 * Resolves the intent's int page value to a SimpleBackPage, creates that page's fragment by
 * reflection and hands it the intent's argument bundle. A value that getPageByValue cannot resolve
 * closes the activity at once. Back is offered to a BaseFragment first, and the title's back
 * button goes through the same path.
 */
package com.galletor.app.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galletor.app.R;
import com.galletor.app.base.BaseActivity;
import com.galletor.app.base.BaseFragment;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.view.TitleView;

/**
 * SimpleBackPage 的宿主：按页面值显示对应的 Fragment，参数原样交给 Fragment。
 * 结果由 Fragment 自己 setResult 到本 Activity 的 Intent 上。
 */
public class SimpleBackActivity extends BaseActivity {

	public static final String BUNDLE_KEY_PAGE = "BUNDLE_KEY_PAGE";
	public static final String BUNDLE_KEY_ARGS = "BUNDLE_KEY_ARGS";

	private Fragment fragment;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_simple_back;
	}

	@Override
	public void initView() {
		titleView = (TitleView) findViewById(R.id.titleView);
		titleView.setBackButtonShow(true);
		titleView.setListener(this);
		// A missing extra reads as 0, which is then resolved like any other value.
		SimpleBackPage page = SimpleBackPage.getPageByValue(getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0));
		if (page == null) {
			finish();
			return;
		}
		Bundle args = getIntent().getBundleExtra(BUNDLE_KEY_ARGS);
		// 页面自带标题栏时传 BUNDLE_SHOW_TITLE=false
		if (args != null && !args.getBoolean("BUNDLE_SHOW_TITLE", true))
			titleView.setVisibility(View.GONE);
		else
			setTitle(page.getTitle());
		// 重建时 Fragment 已由系统恢复，只添加一次
		fragment = getSupportFragmentManager().findFragmentById(R.id.container);
		if (fragment == null) {
			try {
				// newInstance needs an accessible no-argument constructor on the page's class. Any
				// failure is rethrown unchecked, so a bad page crashes on open rather than showing
				// an empty screen.
				fragment = (Fragment) page.getClz().newInstance();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// args may be null when the caller sent no bundle, and the fragment then gets null
			// arguments.
			fragment.setArguments(args);
			getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
		}
	}

	@Override
	public void initData() {
	}

	@Override
	public void setListener() {
	}

	@Override
	public void onBackPressed() {
		// A BaseFragment returning true has consumed back and the activity stays open.
		if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed())
			return;
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.blackBut)
			onBackPressed();
	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}
}
