/*
 * Looks up device identity values, each with a fallback chain. The IPv4 address tries the WiFi
 * connection, then any non-loopback IPv4 interface, then 127.0.0.1. The device id tries IMEI, then
 * ANDROID_ID, then an empty string.
 */
package com.galletor.app.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetUtil {

	/** 本机 IPv4 地址（WiFi 优先），取不到时为 127.0.0.1 */
	public static String GetHostIp(Context context) {
		try {
			WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			// An address of 0 means there is no WiFi address, so the interface scan runs instead.
			int ip = wm == null ? 0 : wm.getConnectionInfo().getIpAddress();
			if (ip != 0)
				return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
					if (!addr.isLoopbackAddress() && addr instanceof Inet4Address)
						return addr.getHostAddress();
				}
			}
		} catch (Exception e) {
			// 没有网络接口信息
		}
		return "127.0.0.1";
	}

	/** 设备号（IMEI），无权限或取不到时用 ANDROID_ID */
	public static String getDeviceId(Context context) {
		String id = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null)
				id = tm.getDeviceId();
		} catch (SecurityException e) {
			// 新系统不再向普通应用提供 IMEI
		}
		if (StringUtil.isNull(id))
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}
}
