/*
 * Shares a ShareBase as a web page to WeChat friends through ShareSDK. Only when the platform
 * reports completion does it post the share's id and type to UrlPath.HTTP_SHARERECORD; errors and
 * cancels do nothing. The image URL goes through ImageLoaderUtil.fullUrl, so relative server paths
 * become absolute.
 */
package com.galletor.app.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galletor.app.bean.ShareBase;
import com.galletor.app.http.HttpNewUtils;
import com.galletor.app.http.UrlPath;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * 分享到微信（ShareSDK），成功后向服务器记录分享（id, type）
 */
public class ShareUtil {

	public static void doShare(final Context context, final ShareBase share) {
		ShareSDK.initSDK(context);
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle(share.getSharetitle());
		sp.setText(share.getShareContent());
		sp.setImageUrl(ImageLoaderUtil.fullUrl(share.getSharePicUrl()));
		sp.setUrl(share.getShareUrl());
		Platform platform = ShareSDK.getPlatform(Wechat.NAME);
		platform.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform p, int action, HashMap<String, Object> res) {
				// 回调可能不在主线程
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						RequestParams params = new RequestParams();
						// id and type are read from the ShareBase when the share completes, not
						// when doShare was called.
						params.put("id", share.getShareId());
						params.put("type", share.getShareType());
						// The record request is built and started inside the main-thread runnable,
						// using the context captured by doShare.
						new HttpNewUtils(context, params, UrlPath.HTTP_SHARERECORD, 0, null, null).httpPost();
					}
				});
			}

			@Override
			public void onError(Platform p, int action, Throwable t) {
			}

			@Override
			public void onCancel(Platform p, int action) {
			}
		});
		platform.share(sp);
	}
}
