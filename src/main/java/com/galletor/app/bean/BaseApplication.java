package com.galletor.app.bean;

import android.app.Application;
import android.content.Context;

/**
 * 保存全局 Context，供无 Context 参数的工具类使用（onCreate 之前为 null）
 */
public class BaseApplication extends Application {

	private static Context sContext;

	@Override
	public void onCreate() {
		super.onCreate();
		// The application context lives as long as the process, so holding it in a static field
		// does not keep any Activity alive.
		sContext = getApplicationContext();
	}

	public static Context context() {
		return sContext;
	}
}
