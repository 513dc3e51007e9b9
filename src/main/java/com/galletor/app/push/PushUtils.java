/*
 * Turns JPush delivery on and off around the push preference and login state kept in UserInfoDao.
 * openPush does nothing unless the user's push setting is on, and binds the saved alias only for a
 * logged-in user. closePush clears the alias before stopping, while closePushOnly stops without
 * touching it.
 */
package com.galletor.app.push;

import android.content.Context;

import com.galletor.app.dao.UserInfoDao;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送开关。别名为登录时保存的 alias，用于向该用户推送。
 */
public class PushUtils {

	/**
	 * 用户开启了推送时恢复推送，已登录则绑定保存的别名
	 */
	public static void openPush(Context context) {
		UserInfoDao dao = UserInfoDao.instance(context);
		if (!dao.isPush())
			return;
		JPushInterface.resumePush(context);
		String alias = dao.getUserAlias();
		// A null or empty alias is skipped, so resuming never binds a blank alias.
		if (dao.isUserLoginIn() && alias != null && alias.length() > 0)
			JPushInterface.setAlias(context, alias, null);
	}

	/**
	 * 解绑别名（空字符串取消别名）并停止推送
	 */
	public static void closePush(Context context) {
		JPushInterface.setAlias(context, "", null);
		JPushInterface.stopPush(context);
	}

	/**
	 * 只停止推送，保留别名
	 */
	public static void closePushOnly(Context context) {
		JPushInterface.stopPush(context);
	}
}
