/*
 * Builds intents for SimpleBackActivity carrying a page value and an optional argument Bundle. It
 * starts them either directly from a Context or for a result from a Fragment.
 */
package com.galletor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galletor.app.activity.SimpleBackActivity;
import com.galletor.app.bean.SimpleBackPage;

/**
 * 打开 SimpleBackActivity 承载的页面
 */
public class UIHelper {

	public static void showSimpleBack(Context context, SimpleBackPage page) {
		showSimpleBack(context, page, null);
	}

	public static void showSimpleBack(Context context, SimpleBackPage page, Bundle args) {
		Intent intent = simpleBackIntent(context, page, args);
		// Starting an activity from a Context that is not an Activity, such as the Application,
		// needs FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void showSimpleBackForResult(Fragment fragment, int requestCode, SimpleBackPage page) {
		showSimpleBackForResult(fragment, requestCode, page, null);
	}

	public static void showSimpleBackForResult(Fragment fragment, int requestCode, SimpleBackPage page, Bundle args) {
		// Starting from the fragment returns the result to that fragment's onActivityResult with
		// requestCode. getActivity must be non-null, so the fragment has to be attached.
		fragment.startActivityForResult(simpleBackIntent(fragment.getActivity(), page, args), requestCode);
	}

	private static Intent simpleBackIntent(Context context, SimpleBackPage page, Bundle args) {
		Intent intent = new Intent(context, SimpleBackActivity.class);
		// The page travels as its getValue() under BUNDLE_KEY_PAGE, not as the SimpleBackPage
		// object.
		intent.putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, page.getValue());
		if (args != null)
			intent.putExtra(SimpleBackActivity.BUNDLE_KEY_ARGS, args);
		return intent;
	}
}
