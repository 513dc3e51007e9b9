package com.galletor.app.base;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galletor.app.R;
import com.galletor.app.bean.ListBaseAdapter;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.view.EmptyLayout;
import com.galletor.app.view.TitleView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Paged pull-to-refresh list. Subclasses give the adapter and send page mCurrentPage (from 1) with
 * request id 1; the reply to id 1 is shown here, every other id is theirs.
 */
public abstract class BaseListFragment<T> extends BaseFragment {

	protected PullToRefreshListView mListView;
	protected EmptyLayout mErrorLayout;
	protected ListBaseAdapter<T> mAdapter;
	protected int mCurrentPage = 1;
	/**
	 * Set by some subclasses in getListAdapter; the list looks the same either way.
	 */
	protected boolean isNormalList = true;

	protected abstract ListBaseAdapter<T> getListAdapter();

	protected abstract void sendRequestData();

	protected int getPageSize() {
		return 10;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_pull_refresh_listview;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		context = getActivity();
		return inflater.inflate(getLayoutId(), container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
	}

	/**
	 * The title (hidden) is found before getListAdapter, which may set it up.
	 */
	@Override
	public void initView(View view) {
		titleView = (TitleView) view.findViewById(R.id.titleView);
		mListView = (PullToRefreshListView) view.findViewById(R.id.listview);
		mErrorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
		mAdapter = getListAdapter();
	}

	/**
	 * The adapter is set and page 1 requested only here, after the subclass added its list
	 * headers in onViewCreated.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mListView.setAdapter(mAdapter);
		ListPaging.setUp(mListView, mErrorLayout, false, new ListPaging.Loader() {
			@Override
			public void load(boolean nextPage) {
				mCurrentPage = nextPage ? mCurrentPage + 1 : 1;
				sendRequestData();
			}
		});
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what != REQUEST1) {
			return false;
		}
		mListView.onRefreshComplete();
		ResponseResult result = (ResponseResult) msg.obj;
		if (!handleErrorResult(result)) {
			if (mCurrentPage > 1) {
				mCurrentPage--;
			}
			ListPaging.failed(mErrorLayout, mAdapter);
			return false;
		}
		ListPaging.show(mListView, mErrorLayout, mAdapter, result.getResult(), mCurrentPage, getPageSize(), false);
		return true;
	}
}
