package com.galletor.app.base;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.ArrayList;

/**
 * Picture upload: beforeUoload opens the camera/album chooser over cover; picked paths come to
 * afterPicReturnWithList, and after the photo viewer (request code 1) pics holds the kept paths
 * when afterPicReturn runs.
 */
public abstract class BaseViewPicUploadFragment extends BaseViewFragment {

	protected ArrayList<String> pics = new ArrayList<String>();
	protected int uploadCont;
	protected int MAX_COUNT;
	protected View cover;
	private final PicPicker picker = new PicPicker();

	protected void beforeUoload(Fragment fragment) {
		picker.choose(fragment, MAX_COUNT, uploadCont, cover);
	}

	protected abstract void afterPicReturnWithList(ArrayList<String> list_paths);

	protected abstract void afterPicReturn();

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		picker.onPermission(this, requestCode, grantResults, MAX_COUNT, uploadCont);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ArrayList<String> paths = picker.onResult(requestCode, resultCode, data, pics);
		if (paths == pics) {
			afterPicReturn();
		} else if (paths != null) {
			afterPicReturnWithList(paths);
		}
	}
}
