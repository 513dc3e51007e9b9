/*
 * Shows a paged list of TestList items fetched by GET, with a 10-pixel divider. Tapping any item
 * opens the ORDER_DETAIL simple-back page. The listener is attached in onViewCreated, after the
 * base class has built the view.
 */
package com.galletor.app.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.adapter.MyStudyTourListAdapter;
import com.galletor.app.base.BaseListFragment;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.http.UrlPath;
import com.galletor.app.bean.TestList;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.utils.UIHelper;
import com.galletor.app.view.PicCarouselView;

import java.util.List;

public class MyStudyTourListFragment extends BaseListFragment<TestList> {

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after super.onViewCreated so the base class has set up mListView before a listener
		// is attached.
		setListener();
	}

	/**
	 * 构造一个新的Fragment对象
	 */
	public static MyStudyTourListFragment newInstance() {
		return new MyStudyTourListFragment();
	}


	@Override
	protected MyStudyTourListAdapter getListAdapter() {
		isNormalList = false;
		return new MyStudyTourListAdapter();
	}

	@Override
	public void setListener() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The position and id are ignored, so every row opens the same ORDER_DETAIL page.
				UIHelper.showSimpleBack(getActivity(), SimpleBackPage.ORDER_DETAIL);
			}
		});
		// The divider height is in pixels.
		mListView.getRefreshableView().setDividerHeight(10);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void sendRequestData() {
		paramMap = new RequestParams();
		// The page number is sent as a string; for example, page 2 is sent as "2". No page size is
		// sent with this request.
		paramMap.put("page",""+mCurrentPage);
		requestGet(UrlPath.HTTP_LIST_TEST, REQUEST1,
				new TypeToken<ResponseResult<List<TestList>>>() {}.getType());
	}

	@Override
	public void onResume() {
		super.onResume();
	}



	public class ThisPageOnListener implements PicCarouselView.MyPageOnClickListener{
		public ThisPageOnListener(){

		}

		@Override
		public void click(int position){
		}

	}



}
