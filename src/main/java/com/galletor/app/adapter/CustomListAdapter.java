/*
 * Supplies rows for a list of ActivityList items. It inflates frienditem_list_item only when no
 * tagged view can be reused. The ViewHolder is cached in the view's tag, so later calls with a
 * recycled view skip both inflation and the id lookups.
 */
package com.galletor.app.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.bean.ActivityList;
import com.galletor.app.bean.ListBaseAdapter;

public class CustomListAdapter extends ListBaseAdapter<ActivityList> {

	@SuppressLint("InflateParams")
	@Override
	protected View getRealView(int position, View convertView,
			ViewGroup parent) {

		ViewHolder holder = null;

		// A recycled view with no tag is treated like no view and a fresh one is inflated, so the
		// cast only ever sees a holder this method stored.
		if (convertView != null && convertView.getTag() != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			// Inflating with a null root means the layout root's own params are not resolved
			// against the parent, which is the lint warning the annotation above suppresses.
			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.frienditem_list_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}

		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.content_tv)
		TextView contentTv;
		@InjectView(R.id.time_tv)
		TextView timeTv;
		@InjectView(R.id.like_tv)
		TextView likeTv;
		@InjectView(R.id.comment_tv)
		TextView commentTv;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
