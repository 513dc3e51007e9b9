/*
 * Picks the first screen: when the "isfirstin" preference is unset or true it opens the guide,
 * otherwise the home screen, and then closes itself.
 */
package com.galletor.app.activity;

import android.app.Activity;
import android.os.Bundle;

import com.galletor.app.utils.ActivityManager;
import com.galletor.app.utils.PrefrencesDataUtil;

/**
 * 启动页：首次进入（isfirstin 未被引导页置为 false）显示引导页，之后直接进入首页
 */
public class LauncherActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean isFirstIn = new PrefrencesDataUtil(this).getBoolValue("isfirstin", true);
		ActivityManager.getManager().goTo(this, isFirstIn ? GuideActivity.class : HomeActivity.class);
		// Finishing here keeps this empty launcher out of the back stack, so back on the next
		// screen never returns to it.
		finish();
	}
}
