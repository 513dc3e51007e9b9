package com.galletor.app.base;

import android.view.View;
import android.widget.ListView;

import com.galletor.app.bean.ListBaseAdapter;
import com.galletor.app.view.EmptyLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Paging shared by BaseListFragment, BaseSimpleListFragment and BaseListActivity. Pull down reloads
 * page 1 and pull up loads the next page; a back-sorted list (newest last, older pages on top) pulls
 * the other way round. A page shorter than the page size ends paging.
 */
final class ListPaging {

	interface Loader {
		void load(boolean nextPage);
	}

	static void setUp(PullToRefreshListView listView, EmptyLayout errorLayout, final boolean backSort,
			final Loader loader) {
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				loader.load(backSort);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				loader.load(!backSort);
			}
		});
		errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loader.load(false);
			}
		});
		errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		loader.load(false);
	}

	/**
	 * Shows a received page; page 1 replaces what the list held.
	 */
	@SuppressWarnings("unchecked")
	static <T> void show(PullToRefreshListView listView, EmptyLayout errorLayout, ListBaseAdapter<T> adapter,
			Object result, int page, int pageSize, boolean backSort) {
		List<T> list = result instanceof List ? (List<T>) result : null;
		if (page == 1) {
			adapter.getData().clear();
		}
		if (list != null) {
			if (backSort) {
				List<T> reversed = new ArrayList<T>(list);
				Collections.reverse(reversed);
				adapter.getData().addAll(0, reversed);
			} else {
				adapter.getData().addAll(list);
			}
		}
		adapter.notifyDataSetChanged();
		if (list != null && list.size() >= pageSize) {
			listView.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			listView.setMode(backSort ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.PULL_FROM_START);
		}
		errorLayout.setErrorType(adapter.getCount() == 0 ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
	}

	/**
	 * A failed page: the error shows only while the list is empty.
	 */
	static void failed(EmptyLayout errorLayout, ListBaseAdapter<?> adapter) {
		if (adapter.getCount() == 0) {
			errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
		}
	}
}
