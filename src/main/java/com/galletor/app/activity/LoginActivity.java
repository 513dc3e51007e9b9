/*
 * Shows login and register as two fragments in one container and switches between them with the
 * title's right button or with back. The fragments are added under the tags "login" and
 * "register", so after recreation initView finds the restored instances instead of adding
 * duplicates. isRegister tracks which page is visible, and back handling and the title texts
 * follow it.
 */
package com.galletor.app.activity;

import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.galletor.app.R;
import com.galletor.app.base.BaseActivity;
import com.galletor.app.fragment.LoginFragment;
import com.galletor.app.fragment.RegisterFragment;
import com.galletor.app.view.TitleView;

/**
 * 登录 / 注册。两个 Fragment 登录成功后自己 setResult(isLogin) 并 finish。
 */
public class LoginActivity extends BaseActivity {

	private LoginFragment loginFragment;
	private RegisterFragment registerFragment;
	private boolean isRegister;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_simple_back;
	}

	@Override
	public void initView() {
		titleView = (TitleView) findViewById(R.id.titleView);
		titleView.setBackButtonShow(true);
		titleView.setListener(this);
		FragmentManager fm = getSupportFragmentManager();
		loginFragment = (LoginFragment) fm.findFragmentByTag("login");
		registerFragment = (RegisterFragment) fm.findFragmentByTag("register");
		if (loginFragment == null) {
			loginFragment = new LoginFragment();
			fm.beginTransaction().add(R.id.container, loginFragment, "login").commit();
		}
		// On recreation the visible page is restored from whether the restored register fragment
		// is shown. On a first start registerFragment is null, so login is shown.
		showRegister(registerFragment != null && !registerFragment.isHidden());
	}

	/**
	 * 切换登录/注册，只 hide/show，不移除 Fragment
	 */
	private void showRegister(boolean show) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (show) {
			// The register fragment is only created the first time register is asked for. After
			// that it is hidden and shown, so its typed input survives switching.
			if (registerFragment == null) {
				registerFragment = new RegisterFragment();
				ft.add(R.id.container, registerFragment, "register");
			}
			ft.hide(loginFragment).show(registerFragment);
		} else {
			if (registerFragment != null)
				ft.hide(registerFragment);
			ft.show(loginFragment);
		}
		ft.commit();
		isRegister = show;
		setTitle(show ? "注册" : "登录");
		// The right button names the other page because tapping it toggles to that page.
		titleView.setRightButTx(show ? "登录" : "注册");
	}

	@Override
	public void initData() {
	}

	@Override
	public void setListener() {
	}

	@Override
	public void onBackPressed() {
		// Back on the register page returns to login instead of closing the activity.
		if (isRegister)
			showRegister(false);
		else
			super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.blackBut:
			onBackPressed();
			break;
		case R.id.rightBut:
			showRegister(!isRegister);
			break;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}
}
