/*
 * Prepares a photo for upload. It reads only the bounds first, decodes with a power-of-two sample
 * size and rotates by the EXIF orientation. It then writes a quality-80 JPEG into the cache
 * directory's upload folder. It needs the application context from BaseApplication and returns
 * null when that context, the path, decoding or writing fails.
 */
package com.galletor.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.galletor.app.bean.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 上传前压缩图片
 */
public class PhotoUtil {

	private static final int MAX_SIDE = 1280;

	/**
	 * 把图片缩到长边不超过 1280px、按拍摄方向转正，存为缓存目录下的 JPEG；失败返回 null
	 */
	public static File transImageGetPath(String path) {
		Context context = BaseApplication.context();
		if (context == null || StringUtil.isNull(path) || !new File(path).exists())
			return null;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int sample = 1;
		// The sample doubles until the longer side fits. For 4000x3000: 4000/1 and 4000/2=2000 are
		// still too large, 4000/4=1000 fits, so the sample is 4 and the bitmap is about 1000x750.
		while (Math.max(opts.outWidth, opts.outHeight) / sample > MAX_SIDE)
			sample *= 2;
		// Fresh options turn inJustDecodeBounds off, so this second decode returns pixels.
		opts = new BitmapFactory.Options();
		opts.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
		if (bitmap == null)
			return null;
		int degree = 0;
		try {
			int o = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			degree = o == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : o == ExifInterface.ORIENTATION_ROTATE_180 ? 180
					: o == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
		} catch (Exception e) {
			// 没有方向信息
		}
		if (degree != 0) {
			Matrix m = new Matrix();
			m.postRotate(degree);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
		}
		File dir = new File(context.getCacheDir(), "upload");
		dir.mkdirs();
		// A millisecond prefix keeps repeated uploads of one source from colliding, and the old
		// extension is replaced, so "IMG_1.png" ends as "<millis>_IMG_1.jpg".
		File out = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName().replaceAll("\\.\\w+$", "") + ".jpg");
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(out);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
			return out;
		} catch (Exception e) {
			return null;
		} finally {
			// The bitmap is recycled after the compress attempt, whether it succeeded or failed.
			bitmap.recycle();
			try {
				if (fos != null)
					fos.close();
			} catch (Exception ignored) {
			}
		}
	}
}
