/*
 * Small helpers: whether external storage is mounted, display size in pixels, and dp-to-pixel
 * conversion.
 */
package com.galletor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;

public class PublicUtils {

	public static boolean isSDCardAvailability() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** [0] 宽, [1] 高 (px) */
	public static int[] getWidthAndHightPixels(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return new int[]{dm.widthPixels, dm.heightPixels};
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** 屏幕宽度减去给定的边距尺寸 */
	public static int getScreenWidth(Context context, int dimenRes) {
		// For example, a 1080px-wide screen with a 32px dimension gives 1048.
		return getScreenWidth(context) - context.getResources().getDimensionPixelSize(dimenRes);
	}

	public static int dip2px(Context context, float dp) {
		// Adding 0.5 before truncation rounds to the nearest pixel; for example, 3dp at density
		// 1.5 is 4.5, plus 0.5 gives 5 instead of 4.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
