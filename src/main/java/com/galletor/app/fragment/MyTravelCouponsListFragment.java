/*
 * Lists the user's travel coupons from a paged GET with type fixed at 1. Tapping a coupon returns
 * it to the calling activity as the "item" extra and finishes the activity. The title bar is set
 * up inside getListAdapter. Its back button finishes the activity, and its right button opens the
 * usage-explanation page in WebViewDetail.
 */
package com.galletor.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.activity.WebViewDetail;
import com.galletor.app.adapter.MyTravelCouponsListAdapter;
import com.galletor.app.base.BaseListFragment;
import com.galletor.app.bean.Ticket;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.ActivityManager;

import java.util.List;

public class MyTravelCouponsListFragment extends BaseListFragment<Ticket> {

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setListener();
	}

	/**
	 * 构造一个新的Fragment对象
	 */
	public static MyTravelCouponsListFragment newInstance() {
		return new MyTravelCouponsListFragment();
	}

	@Override
	protected MyTravelCouponsListAdapter getListAdapter() {
		// Sets up the title bar here, so titleView must already be assigned when the base class
		// asks for the adapter.
		titleView.setVisibility(View.VISIBLE);
		titleView.setTitle("我的游学券");
		titleView.setRightButTx("使用说明");
		// Routes the title bar's back and right button clicks to onClick.
		titleView.setListener(this);
		titleView.setBackButtonShow(true);
		isNormalList = false;
		return new MyTravelCouponsListAdapter();
	}

	@Override
	public void setListener() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				//Intent - 选好游学券 关闭当前页
				Intent intent = getActivity().getIntent();
				// position counts one leading header row in the pull-to-refresh list. A tap at
				// position 1 therefore maps to the first coupon, at index 0.
				intent.putExtra("item", mAdapter.getItem(position - 1));
				// The caller receives RESULT_OK with its own launching intent, which now carries
				// the chosen coupon.
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
			}
		});
		// The divider height is in pixels.
		mListView.getRefreshableView().setDividerHeight(10);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.blackBut:
			getActivity().finish();
			break;
		case R.id.rightBut:
			// The page to show is passed as the "urlpath" extra, and the navigation goes through
			// ActivityManager.
			Intent intent = new Intent(getActivity(),WebViewDetail.class);
			intent.putExtra("urlpath", UrlPath.HTTP_TICKET_USE_EXPLAIN);
			ActivityManager.getManager().goTo(getActivity(), intent);
			break;
		}
	}

	@Override
	protected void sendRequestData() {
		paramMap = new RequestParams();
		paramMap.put("pageNo", mCurrentPage);
		paramMap.put("pageSize", getPageSize());
		// Each page request sends type 1 along with the paging values.
		paramMap.put("type", 1);
		requestGet(UrlPath.HTTP_GETPERSONTICKET, REQUEST1,
				new TypeToken<ResponseResult<List<Ticket>>>() {}.getType());
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
