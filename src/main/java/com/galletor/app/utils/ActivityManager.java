/*
 * Starts activities through one shared instance. The fragment variant uses startActivityForResult,
 * so the result returns to that fragment's onActivityResult with the given requestCode.
 */
package com.galletor.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * 页面跳转
 */
public class ActivityManager {

	private static final ActivityManager manager = new ActivityManager();

	public static ActivityManager getManager() {
		return manager;
	}

	public void goTo(Activity activity, Class<?> cls) {
		activity.startActivity(new Intent(activity, cls));
	}

	public void goTo(Activity activity, Intent intent) {
		activity.startActivity(intent);
	}

	public void goToFragment(Fragment fragment, Intent intent, int requestCode) {
		fragment.startActivityForResult(intent, requestCode);
	}
}
