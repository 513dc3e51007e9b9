/*
 * Keeps one Toast in a static field and cancels it before showing the next, so rapid calls do not
 * queue up. Toasts are built with the application context, so the static field holds no activity.
 * A null text, or no context at all, shows nothing.
 */
package com.galletor.app.utils;

import android.content.Context;
import android.widget.Toast;

import com.galletor.app.bean.BaseApplication;

/**
 * 短提示；新提示替换上一条，context 为空时用全局 Context
 */
public class ToastUtil {

	private static Toast toast;

	public static void show(Context context, String text) {
		if (context == null)
			context = BaseApplication.context();
		if (context == null || text == null)
			return;
		if (toast != null)
			toast.cancel();
		toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
		toast.show();
	}

	public static void show(Context context, int resId) {
		if (context == null)
			context = BaseApplication.context();
		if (context != null)
			show(context, context.getString(resId));
	}
}
