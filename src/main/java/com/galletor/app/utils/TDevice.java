/*
 * Classifies the active network through the application Context from BaseApplication. With no
 * context, no ConnectivityManager or no connected active network, both methods report offline.
 */
package com.galletor.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galletor.app.bean.BaseApplication;

/**
 * 网络状态（使用全局 Context）
 */
public class TDevice {

	public static final int NETTYPE_NONE = 0;
	public static final int NETTYPE_WIFI = 1;
	public static final int NETTYPE_MOBILE = 2;

	/** 0 无网络, 1 WiFi, 2 移动网络 */
	public static int getNetworkType() {
		NetworkInfo info = activeNetwork();
		if (info == null || !info.isConnected())
			return NETTYPE_NONE;
		// Any connected type other than WiFi, such as Ethernet, counts as NETTYPE_MOBILE.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? NETTYPE_WIFI : NETTYPE_MOBILE;
	}

	public static boolean hasInternet() {
		NetworkInfo info = activeNetwork();
		return info != null && info.isConnected();
	}

	private static NetworkInfo activeNetwork() {
		Context context = BaseApplication.context();
		if (context == null)
			return null;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}
}
