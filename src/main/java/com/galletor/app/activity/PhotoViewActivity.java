/*
 * Full-screen pager over the image paths passed in "list_img", opened at the "index" extra, with a
 * current/total counter. The delete button removes the shown path and rebuilds the pager. The back
 * button, a tap on the background and the system back key all return the remaining list as the
 * "photos" extra with RESULT_OK. The list and index fields are shared by the page listener, the
 * delete handler and goBack.
 */
package com.galletor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.adapter.PhotoViewPagerAdapter;
import com.galletor.app.base.BaseActivity;
import com.galletor.app.view.HackyViewPager;

import java.util.ArrayList;

public class PhotoViewActivity extends BaseActivity{

	
	@InjectView(R.id.viewpage)
	HackyViewPager viewpage;
	@InjectView(R.id.tv_num)
	TextView		 tvNum;	
	@InjectView(R.id.iv_save)
	TextView		 ivSave;
	@InjectView(R.id.photo_relly)
	RelativeLayout photoRelly;
	@InjectView(R.id.blackBut)
	ImageButton			blackBut;
	@InjectView(R.id.rightImageBut)
	ImageButton			rightImageBut;

	private PhotoViewPagerAdapter adapter;
	private ArrayList<String> list ;
	/**
	 * Zero-based position of the shown page; the counter shows it plus one.
	 */
	private int index = 0;
	@Override
	protected int getLayoutId() {
		return R.layout.photoview_page;
	}

	@Override
	public void initView() {
		rightImageBut.setBackgroundResource(R.drawable.icon_del);
		rightImageBut.setOnClickListener(this);
		blackBut.setOnClickListener(this);
		ivSave.setOnClickListener(this);
		photoRelly.setOnClickListener(this);
		list  =  getIntent().getStringArrayListExtra("list_img");
		index = getIntent().getIntExtra("index", 0);
		// With index 0 and three paths the counter reads 1/3.
		tvNum.setText((index+1) + "/" + list.size());
		adapter = new PhotoViewPagerAdapter(this,list);
		adapter.setClickPhotoView(new PhotoViewPagerAdapter.ClickPhotoView() {
			
			@Override
			public void doClick() {
				// A tap on a photo closes the viewer through finish alone, so this path sets no
				// result.
				finish();
			}
		});
		viewpage.setAdapter(adapter);
		viewpage.setOffscreenPageLimit(1);
		viewpage.setCurrentItem(index);
		viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				index = position;
				tvNum.setText((index+1) + "/" + list.size());
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
				
			}
		});
		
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
		switch (v.getId()) {
		case R.id.blackBut://返回键
			goBack();
			break;
		case R.id.photo_relly://点击背景
			goBack();
			break;
		case R.id.rightImageBut://删除
			// Deleting at position 1 of three paths leaves two. Setting the adapter again rebuilds
			// the pages, and the counter then uses the pager's current item rather than the old
			// index.
			int index = viewpage.getCurrentItem();
			list.remove(index);
			if (list.size() == 0) {
				goBack();
			}
			adapter.notifyDataSetChanged();
			viewpage.setAdapter(adapter);
			this.index = viewpage.getCurrentItem();
			tvNum.setText((this.index+1) + "/" + list.size());
			
			
			break;

		default:
			break;
		}
		
	}
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 ButterKnife.inject(this);
	 }
	@Override
	public void onBackPressed() {

		goBack();
	}
	
	
	private void goBack(){
		
		Intent intent = getIntent();
		intent.putExtra("photos", list);
		// The result reuses the starting intent with "photos" added.
		this.setResult(RESULT_OK, intent);
		finish();
	}
}
