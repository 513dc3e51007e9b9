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
		if (activity != null)
			activity.startActivity(new Intent(activity, cls));
	}

	public void goTo(Activity activity, Intent intent) {
		if (activity != null)
			activity.startActivity(intent);
	}

	public void goToFragment(Fragment fragment, Intent intent, int requestCode) {
		if (fragment != null && fragment.isAdded())
			fragment.startActivityForResult(intent, requestCode);
	}
}
