/*
 * Implements press-twice-to-exit with one shared instance. getInstance rebinds it to the calling
 * activity through a weak reference, so the instance never keeps an old activity alive. The first
 * doDoubleClick arms it, shows the toast and schedules disarm after delay ms on the main looper. A
 * second press while armed cancels the pending disarm and finishes the activity.
 */
package com.galletor.app.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * 再按一次退出：第一次提示，在 delay 毫秒内再按则关闭页面
 */
public class ExitDoubleClick {

	private static ExitDoubleClick instance;
	private WeakReference<Activity> activity;
	private boolean armed;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable disarm = new Runnable() {
		@Override
		public void run() {
			armed = false;
		}
	};

	public static synchronized ExitDoubleClick getInstance(Activity activity) {
		if (instance == null)
			instance = new ExitDoubleClick();
		instance.activity = new WeakReference<>(activity);
		return instance;
	}

	public void doDoubleClick(int delay, int msgRes) {
		Activity a = activity.get();
		if (a == null)
			return;
		if (armed) {
			handler.removeCallbacks(disarm);
			armed = false;
			a.finish();
		} else {
			armed = true;
			ToastUtil.show(a, msgRes);
			handler.postDelayed(disarm, delay);
		}
	}
}
