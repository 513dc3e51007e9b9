package com.galletor.app.base;

import android.view.View;
import android.widget.ScrollView;

import com.galletor.app.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * Detail page. The subclass inflates its layout, injects its views and calls initView(view),
 * which loads the page through requestData().
 */
public abstract class BaseViewFragment extends BaseFragment {

	/**
	 * The page's pull-to-refresh scroll view (id scrollView_view), where its layout has one: pulling
	 * it down loads the page again.
	 */
	protected PullToRefreshScrollView mPullScrollView;

	protected abstract void requestData();

	@Override
	public void initView(View view) {
		View found = view.findViewById(R.id.scrollView_view);
		mPullScrollView = found instanceof PullToRefreshScrollView ? (PullToRefreshScrollView) found : null;
		if (mPullScrollView != null) {
			mPullScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
				@Override
				public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
					requestData();
				}
			});
		}
		requestData();
	}
}
