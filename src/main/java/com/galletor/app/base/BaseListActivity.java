package com.galletor.app.base;

import android.os.Message;

import com.galletor.app.bean.ListBaseAdapter;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.view.EmptyLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Paged list activity. The subclass sets its layout, assigns mListView and mErrorLayout in
 * initView() and then calls super.initView(). Request id 1 is the list's own.
 */
public abstract class BaseListActivity<T> extends BaseActivity {

	protected PullToRefreshListView mListView;
	protected EmptyLayout mErrorLayout;
	protected ListBaseAdapter<T> mAdapter;
	protected int mCurrentPage = 1;
	/**
	 * Chat order: each page is shown reversed on top of the earlier ones, so the newest row is
	 * last; pull down then loads the next (older) page and pull up reloads page 1.
	 */
	protected boolean isBackSort;

	protected abstract ListBaseAdapter<T> getListAdapter();

	protected abstract void sendRequestData();

	protected int getPageSize() {
		return 10;
	}

	/**
	 * Runs after each page shown.
	 */
	protected void afterRequestData() {
	}

	@Override
	public void initView() {
		mAdapter = getListAdapter();
		mListView.setAdapter(mAdapter);
		ListPaging.setUp(mListView, mErrorLayout, isBackSort, new ListPaging.Loader() {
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
		if (!handleResult(result)) {
			if (mCurrentPage > 1) {
				mCurrentPage--;
			}
			ListPaging.failed(mErrorLayout, mAdapter);
			return false;
		}
		ListPaging.show(mListView, mErrorLayout, mAdapter, result.getResult(), mCurrentPage, getPageSize(), isBackSort);
		afterRequestData();
		return true;
	}
}
