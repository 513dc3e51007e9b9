package com.galletor.app.utils;

import android.widget.ImageView;

import com.galletor.app.R;
import com.galletor.app.http.UrlPath;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片加载（Universal Image Loader，MainApplication 中配置）
 */
public class ImageLoaderUtil {

	public static void loadImage(String url, ImageView iv) {
		loadImage(url, iv, R.drawable.ofm_photo_icon);
	}

	public static void loadImage(String url, ImageView iv, int defaultRes) {
		ImageLoader.getInstance().displayImage(fullUrl(url), iv, options(defaultRes));
	}

	/** 头像 */
	public static void loadUserImage(String url, ImageView iv) {
		loadImage(url, iv);
	}

	/** 本地图片 */
	public static void loadAlbumImage(String path, ImageView iv) {
		ImageLoader.getInstance().displayImage("file://" + path, iv, options(R.drawable.ofm_photo_icon));
	}

	/** 服务器图片可能是完整链接也可能是相对路径 */
	static String fullUrl(String url) {
		// Null, blank and already absolute http or https links are returned unchanged.
		if (StringUtil.isNull(url) || url.startsWith("http"))
			return url;
		// A leading slash is dropped before joining, so "/img/a.png" becomes SERVER_ADDR +
		// "img/a.png".
		return UrlPath.SERVER_ADDR + (url.startsWith("/") ? url.substring(1) : url);
	}

	private static DisplayImageOptions options(int res) {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(res)
				.showImageForEmptyUri(res)
				.showImageOnFail(res)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
	}
}
