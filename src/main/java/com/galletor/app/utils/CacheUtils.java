/*
 * Sums and empties both the internal and the external cache directory. getExternalCacheDir returns
 * null when external storage is unavailable, and size and clear then treat that directory as
 * empty.
 */
package com.galletor.app.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存目录（内部与外部 cache，图片缓存都在其中）的大小与清理
 */
public class CacheUtils {

	/** 如 "1.25M" */
	public static String getCacheSize(Context context) {
		long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
		// Bytes become megabytes with two decimals, and Locale.US keeps the separator a dot; for
		// example, 1310720 bytes gives "1.25M".
		return String.format(Locale.US, "%.2fM", size / 1024f / 1024f);
	}

	public static void clearCacheSize(Context context) {
		clear(context.getCacheDir());
		clear(context.getExternalCacheDir());
	}

	private static long size(File f) {
		if (f == null || !f.exists())
			return 0;
		if (f.isFile())
			return f.length();
		long sum = 0;
		File[] children = f.listFiles();
		if (children != null)
			for (File c : children)
				sum += size(c);
		return sum;
	}

	/** 删除目录下的内容，保留目录本身 */
	private static void clear(File dir) {
		File[] children = dir == null ? null : dir.listFiles();
		if (children == null)
			return;
		for (File c : children) {
			// A directory is emptied before its own delete, because File.delete fails on a
			// non-empty directory.
			clear(c);
			c.delete();
		}
	}
}
