/*
 * A typed wrapper over one private SharedPreferences file. Each put uses apply, which updates
 * memory at once and writes to disk in the background, so a get right after a put already sees the
 * new value.
 */
package com.galletor.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 所有实例读写同一个 SharedPreferences 文件
 */
public class PrefrencesDataUtil {

	private static final String FILE_NAME = "galletor_app_data";
	private final SharedPreferences sp;

	public PrefrencesDataUtil(Context context) {
		// The application context is used, so an instance does not keep the caller's activity
		// alive.
		sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public String getStrValue(String key, String defValue) {
		return sp.getString(key, defValue);
	}

	public void putStrValue(String key, String value) {
		sp.edit().putString(key, value).apply();
	}

	public boolean getBoolValue(String key, boolean defValue) {
		return sp.getBoolean(key, defValue);
	}

	public void putBoolValue(String key, boolean value) {
		sp.edit().putBoolean(key, value).apply();
	}

	public int getIntValue(String key, int defValue) {
		return sp.getInt(key, defValue);
	}

	public void putIntValue(String key, int value) {
		sp.edit().putInt(key, value).apply();
	}
}
