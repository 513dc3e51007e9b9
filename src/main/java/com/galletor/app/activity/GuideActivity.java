/*
 * Pages through four guide images and leaves for the home screen when the last one is touched.
 * initView builds one full-size ImageView per drawable, gives only the last image a touch
 * listener, and hands the list to a pager adapter. The touch records isfirstin as false in the
 * app's preference store, opens HomeActivity and finishes this screen.
 */
package com.galletor.app.activity;

import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.adapter.MyPagerAdapter;
import com.galletor.app.base.BaseActivity;
import com.galletor.app.utils.ActivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * APP引导页
 *
 */
public class GuideActivity extends BaseActivity {

	public static final String KEY_NEW_USER = "new_user";

	@InjectView(R.id.pager)
	ViewPager mPager;
	private MyPagerAdapter adapter;
	private boolean isNewUser;
	private List<View> views;
	private View.OnTouchListener onTouchListener;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_guide;
	}

	/**
	 * 引导图片资源
	 */
	private int[] newArray = { R.drawable.yin1, R.drawable.yin2,R.drawable.yin3,R.drawable.yin4 };

	@Override
	public void initView() {
		isNewUser = getIntent().getBooleanExtra(KEY_NEW_USER, true);

		views = new ArrayList<View>();

		// Built before initNewUser runs, since that method attaches it to the last image; created
		// later, the last image would get null.
		onTouchListener=new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Reacts to the down event only; returning false leaves the touch unconsumed.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					appDataSP.putBoolValue("isfirstin",false);

					ActivityManager.getManager().goTo(GuideActivity.this,HomeActivity.class);
					finish();
				}

				return false;
			}
		};

		initNewUser();


		adapter = new MyPagerAdapter(views);
		mPager.setAdapter(adapter);
		mPager.setCurrentItem(0);
	}
	//初始化引导图片列表
	private void  initNewUser(){
		for (int i = 0; i < newArray.length; i++) {
			ImageView iv = new ImageView(this);
			iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			iv.setBackgroundResource(newArray[i]);
			views.add(iv);
			// True only when i is the last index, 3 for four images.
			if (i + 1 == newArray.length) {
				iv.setOnTouchListener(onTouchListener);
			}
		}
	}

	@Override
	public void initData() {

	}

	@Override
	public void setListener() {

	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

	@Override
	public void onClick(View v) {

	}

}
