/*
 * Drives photo picking for the upload fragments. choose shows the chooser, and open checks the
 * needed permission. If it is missing, open requests it under the same request code, so
 * onPermission can retry the same source. Otherwise it starts the camera or the album activity.
 * onResult turns the returned Intent into paths. cameraFile carries the capture file from open to
 * onResult, so the same picker instance must handle both calls.
 */
package com.galletor.app.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.galletor.app.activity.SelectPhotoActivity;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.view.PhotoChooserWidget;

import java.io.File;
import java.util.ArrayList;

/**
 * Photo picking of BasePicUploadFragment and BaseViewPicUploadFragment: PhotoChooserWidget offers
 * the camera (first choice) or the album (SelectPhotoActivity), each after its permission; the
 * result goes back to the fragment given. Request code 1 is the subclasses' PhotoViewActivity,
 * which returns the kept paths as "photos".
 */
final class PicPicker {

	/**
	 * Must equal the code the subclasses use to start their photo viewer, since onResult only
	 * recognises viewer results by it.
	 */
	static final int REQUEST_VIEW = 1;
	static final int REQUEST_CAMERA = 101;
	static final int REQUEST_ALBUM = 102;

	/**
	 * Only the camera path in open sets this, so a camera result reports the file of the most
	 * recent capture started here.
	 */
	private File cameraFile;

	void choose(final Fragment fragment, final int max, final int already, View cover) {
		Activity activity = fragment.getActivity();
		PhotoChooserWidget widget = new PhotoChooserWidget(activity, activity.getWindow().getDecorView(),
				cover != null ? cover : new View(activity));
		widget.setOnSetFinishListener(new PhotoChooserWidget.OnSetFinishListener() {
			@Override
			public void onSetFinish() {
				open(fragment, REQUEST_CAMERA, max, already);
			}

			@Override
			public void onSetFinish2() {
				open(fragment, REQUEST_ALBUM, max, already);
			}
		});
		widget.show();
	}

	private void open(Fragment fragment, int requestCode, int max, int already) {
		Activity activity = fragment.getActivity();
		// From API 33 (TIRAMISU) reading images needs READ_MEDIA_IMAGES, given as a string; older
		// versions use READ_EXTERNAL_STORAGE.
		String permission = requestCode == REQUEST_CAMERA ? android.Manifest.permission.CAMERA
				: Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES"
				: android.Manifest.permission.READ_EXTERNAL_STORAGE;
		if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
			// The result comes to the fragment's onRequestPermissionsResult, which passes it to
			// onPermission with this same request code.
			fragment.requestPermissions(new String[]{permission}, requestCode);
			return;
		}
		Intent intent;
		if (requestCode == REQUEST_CAMERA) {
			File dir = new File(activity.getCacheDir(), "camera");
			dir.mkdirs();
			// A millisecond timestamp gives each capture its own file in the cache's camera
			// folder.
			cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
			intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The authority is the package name plus ".fileprovider", which has to match a
			// FileProvider declared for the app, or getUriForFile throws.
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile));
			// Lets the camera app write the photo through the content URI.
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		} else {
			intent = new Intent(activity, SelectPhotoActivity.class);
			intent.putExtra(SelectPhotoActivity.SELECT_PHOTO_MAX_COUNT, max);
			intent.putExtra(SelectPhotoActivity.ALREAY_YSELECT_PHOTO, already);
			// A maximum of 1 also turns on the album's single-photo mode.
			if (max == 1) {
				intent.putExtra(SelectPhotoActivity.SELECT_PHOTO_ONLYONE, true);
			}
		}
		fragment.startActivityForResult(intent, requestCode);
	}

	/**
	 * Called from the fragment's onRequestPermissionsResult: opens what was asked for once granted.
	 */
	void onPermission(Fragment fragment, int requestCode, int[] grantResults, int max, int already) {
		// An empty grantResults, as when the request is interrupted, counts as denied.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			open(fragment, requestCode, max, already);
		} else {
			ToastUtil.show(fragment.getActivity(), "没有相机或相册权限");
		}
	}

	/**
	 * Returns pics itself (refilled in place) after the photo viewer, the new paths after the camera
	 * or the album, else null.
	 */
	ArrayList<String> onResult(int requestCode, int resultCode, Intent data, ArrayList<String> pics) {
		if (resultCode != Activity.RESULT_OK) {
			return null;
		}
		// The viewer result refills pics in place and returns that same list, which is how the
		// fragments tell this case apart by identity.
		if (requestCode == REQUEST_VIEW && data != null) {
			ArrayList<String> kept = data.getStringArrayListExtra("photos");
			pics.clear();
			if (kept != null) {
				pics.addAll(kept);
			}
			return pics;
		}
		// The camera returns no path in data, so the path comes from cameraFile. It is null when
		// open never took the camera path on this instance.
		if (requestCode == REQUEST_CAMERA && cameraFile != null) {
			ArrayList<String> list = new ArrayList<String>();
			list.add(cameraFile.getAbsolutePath());
			return list;
		}
		if (requestCode == REQUEST_ALBUM && data != null) {
			return data.getStringArrayListExtra(SelectPhotoActivity.RETURN_SELECT_PHOTO_LISTS);
		}
		// Any other code, or a missing data Intent, yields null and the fragment does nothing.
		return null;
	}
}
