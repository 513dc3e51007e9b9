/*
 * Asks the input method service to show the keyboard for a view. SHOW_IMPLICIT is a soft request,
 * so the system may decline it.
 */
package com.galletor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SystemUtil {

	/** 为已获得焦点的输入框弹出软键盘 */
	public static void KeyBoardOpen(Activity activity, View view) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}
}
