package com.galletor.app.utils;

import android.app.Activity;
import android.content.Context;

import com.galletor.app.view.CommonItemView;
import com.galletor.app.view.TipButton;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * 静默检查更新（友盟更新），有新版本时在界面上提示
 */
public class TypeUtils {

	/** 有新版本时“我的”标签显示红点 */
	public static void setUpdateAction(Activity activity, final TipButton tipButton) {
		checkUpdate(activity, new Runnable() {
			@Override
			public void run() {
				tipButton.setTipOn(true);
			}
		});
	}

	/** 有新版本时设置页的版本行显示提示 */
	public static void setUpdateInfo(Activity activity, final CommonItemView itemView) {
		checkUpdate(activity, new Runnable() {
			@Override
			public void run() {
				itemView.setItemContent("有新版本");
			}
		});
	}

	/**
	 * Turns auto popup off, registers a listener that runs onNewVersion only for an available
	 * update, and then starts the check. setUpdateAction uses this to light the TipButton dot, and
	 * setUpdateInfo to write a hint into a CommonItemView.
	 */
	private static void checkUpdate(Context context, final Runnable onNewVersion) {
		// With auto popup off, the library shows no dialog of its own, so the passed action is the
		// only visible result.
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			@Override
			public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
				// 0: 有更新
				if (updateStatus == 0)
					onNewVersion.run();
			}
		});
		// update only starts the check; the result arrives later through the listener registered
		// above.
		UmengUpdateAgent.update(context);
	}
}
