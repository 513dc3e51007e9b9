/*
 * Base for paged pull-to-refresh lists. initView sets the adapter and hands paging to ListPaging,
 * whose loader sets mCurrentPage (pull for more: +1, refresh: back to 1) and then calls
 * sendRequestData. handleMessage takes the REQUEST1 reply, shows it through ListPaging and then
 * runs afterRequestData.
 */
package com.galletor.app.base;

import android.os.Message;

import com.galletor.app.bean.ListBaseAdapter;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.view.EmptyLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Paged list whose subclass inflates its own layout and assigns mListView and mErrorLayout before
 * calling initView(). Request id 1 is the list's own, as in BaseListFragment.
 */
public abstract class BaseSimpleListFragment<T> extends BaseFragment {

	protected PullToRefreshListView mListView;
	protected EmptyLayout mErrorLayout;
	protected ListBaseAdapter<T> mAdapter;
	protected int mCurrentPage = 1;

	protected abstract ListBaseAdapter<T> getListAdapter();

	protected abstract void sendRequestData();

	/**
	 * Runs after each page shown.
	 */
	protected abstract void afterRequestData();

	protected int getPageSize() {
		return 10;
	}

	/**
	 * ListPaging.setUp loads page 1 at once, so mListView and mErrorLayout must be assigned and
	 * the subclass ready to send before this call.
	 */
	protected void initView() {
		mAdapter = getListAdapter();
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
		// The pull indicator is stopped on both success and failure.
		mListView.onRefreshComplete();
		ResponseResult result = (ResponseResult) msg.obj;
		if (!handleErrorResult(result)) {
			// A failed page past the first is rolled back. For example, a failed page 3 leaves
			// mCurrentPage at 2, so the next pull up asks for 3 again.
			if (mCurrentPage > 1) {
				mCurrentPage--;
			}
			ListPaging.failed(mErrorLayout, mAdapter);
			return false;
		}
		ListPaging.show(mListView, mErrorLayout, mAdapter, result.getResult(), mCurrentPage, getPageSize(), false);
		afterRequestData();
		return true;
	}
}
