/*
 * Shows one tab of paged scenery items under a picture-carousel header. The type argument set by
 * newInstance is read in onCreate and filters the list request. onCreateView keeps the inflater so
 * onViewCreated can build the header after super.onViewCreated has run. sendRequestData loads a
 * page under REQUEST1 and, for the first page, the carousel items under REQUEST2. Tapping a row
 * opens the scenery detail page, and tapping a slide opens its picture URL in a web view.
 */
package com.galletor.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.activity.WebViewDetail;
import com.galletor.app.adapter.ScenneryListAdapter;
import com.galletor.app.base.BaseListFragment;
import com.galletor.app.bean.ScenneryDetail;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.bean.StudyRecomment;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.ActivityManager;
import com.galletor.app.utils.UIHelper;
import com.galletor.app.view.PicCarouselView;

import java.util.ArrayList;
import java.util.List;

/**
 * 景区列表fragment
 */
public class ScenneryListFragment extends BaseListFragment<ScenneryDetail> {

	int type;
	PicCarouselView slideShowView;
	List<StudyRecomment> recommendNewList;
	LayoutInflater inflater;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// Without arguments or a "type" key, type stays 0, which sends no type filter.
		if (bundle != null) {
			if (bundle.containsKey("type")) {
				type = bundle.getInt("type");
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(inflater);
		setListener();
	}

	public static ScenneryListFragment newInstance(int type) {
		ScenneryListFragment newFragment = new ScenneryListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		newFragment.setArguments(bundle);
		return newFragment;
	}

	@Override
	protected ScenneryListAdapter getListAdapter() {
		isNormalList = false;
		return new ScenneryListAdapter();
	}

	public void initView(LayoutInflater inflater) {
		// handleMessage later clears and refills this same list, and the carousel click listener
		// indexes into it.
		recommendNewList = new ArrayList<>();
		View headerView = inflater.inflate(R.layout.lunbo_view, null);
		slideShowView = (PicCarouselView) headerView.findViewById(R.id.picCarouselView);
        slideShowView.setMyPageOnListener(new ThisPageOnListener());
        slideShowView.showCarouselView(getActivity(), context, recommendNewList);
        mListView.getRefreshableView().addHeaderView(headerView);
        mListView.getRefreshableView().setDividerHeight(5);
	}

	@Override
	public void setListener() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bundle args = new Bundle();
				args.putString("actId",
						mAdapter.getItem(position - 2).getId());
				UIHelper.showSimpleBack(getActivity(),
						SimpleBackPage.SCENERY_DETAIL, args);
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	@Override
	protected void sendRequestData() {
		paramMap = new RequestParams();
		paramMap.put("pageNo", mCurrentPage);
		paramMap.put("pageSize", getPageSize());
		// Type 0 requests the list unfiltered.
		if (type != 0) {
			paramMap.put("type", type);
		}
		requestGet(UrlPath.HTTP_CMS_NEWSLIST, REQUEST1,
				new TypeToken<ResponseResult<List<ScenneryDetail>>>() {
				}.getType());
		// Carousel items are fetched only with the first page, so a reload from page 1 also
		// reloads them, while later pages leave them unchanged.
		if (mCurrentPage == 1) {
			paramMap = new RequestParams();
			paramMap.put("type", 4);
			requestGet(UrlPath.HTTP_STUDY_RECOMMEND, REQUEST2,
					new TypeToken<ResponseResult<List<StudyRecomment>>>() {
					}.getType());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case REQUEST2:
			ResponseResult result = (ResponseResult) msg.obj;
			// On failure the method returns false without calling the base handler.
			if (handleResult(result)) {
				recommendNewList.clear();
				recommendNewList.addAll((List<StudyRecomment>) result
   						.getResult());
                slideShowView.notifyDataSetChanged(recommendNewList);
			} else {
				return false;
			}
       // After a successful REQUEST2, control falls through to here, so the base class sees that
       // message too, as it does every other.
       default:
           return super.handleMessage(msg);
		}
	}
	
	/**
	 * Maps a carousel tap to the recommendation at the same index and opens its picture URL in
	 * WebViewDetail under the "urlpath" extra.
	 */
	public class ThisPageOnListener implements PicCarouselView.MyPageOnClickListener {
         
        @Override
        public void click(int position) {
            Intent intent = new Intent(getActivity(), WebViewDetail.class);
            intent.putExtra("urlpath", recommendNewList.get(position).getPicURL());
            ActivityManager.getManager().goTo(getActivity(), intent);
        }
    }
}
