/*
 * Reads every row of MediaStore's external images, newest modification first, into ImageBeanItem
 * objects holding path, folder name and id. scanPhoto does this on a new thread and posts an
 * ImageBean with the list and the ordered folder names to the handler. sortImageUrl runs the same
 * query on the caller's thread and groups the items by folder.
 */
package com.galletor.app.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.galletor.app.R;
import com.galletor.app.bean.ImageBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 扫描手机图库（MediaStore），新图在前
 */
public class ImageUtils {

	/**
	 * 在子线程扫描，结果 ImageBean 通过 handler 发回（msg.obj）
	 */
	public static void scanPhoto(final Context context, final Handler handler) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<ImageBean.ImageBeanItem> items = query(context);
				Set<String> buckets = new LinkedHashSet<>();
				for (ImageBean.ImageBeanItem item : items)
					buckets.add(item.getBucket_name());
				ImageBean bean = new ImageBean();
				bean.setList(items);
				bean.setBucket_set(buckets);
				// obtainMessage binds the message to this handler, so the ImageBean is delivered
				// on the handler's own looper thread rather than the scanning thread.
				Message msg = handler.obtainMessage();
				msg.obj = bean;
				handler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * 按目录分组；第一项为“所有图片”（R.string.all_photos），包含全部图片
	 */
	public static Map<String, List<ImageBean.ImageBeanItem>> sortImageUrl(Context context) {
		List<ImageBean.ImageBeanItem> items = query(context);
		Map<String, List<ImageBean.ImageBeanItem>> map = new LinkedHashMap<>();
		// The all-photos entry is inserted first so it heads the LinkedHashMap order, and it holds
		// the very list that contains every item.
		map.put(context.getString(R.string.all_photos), items);
		for (ImageBean.ImageBeanItem item : items) {
			List<ImageBean.ImageBeanItem> list = map.get(item.getBucket_name());
			if (list == null) {
				list = new ArrayList<>();
				map.put(item.getBucket_name(), list);
			}
			list.add(item);
		}
		return map;
	}

	private static List<ImageBean.ImageBeanItem> query(Context context) {
		List<ImageBean.ImageBeanItem> items = new ArrayList<>();
		String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
				MediaStore.Images.Media._ID};
		Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
				null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		// A null cursor yields an empty list instead of an exception.
		if (c == null)
			return items;
		try {
			while (c.moveToNext()) {
				ImageBean.ImageBeanItem item = new ImageBean.ImageBeanItem();
				item.setPath(c.getString(0));
				item.setBucket_name(c.getString(1));
				// The projection's third column, _ID, is stored through setThumb_magic.
				item.setThumb_magic(c.getString(2));
				items.add(item);
			}
		} finally {
			c.close();
		}
		return items;
	}
}
