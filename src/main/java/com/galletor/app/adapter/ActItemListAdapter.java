/*
 * Supplies rows for a list of ActivityList items. It inflates one row layout and caches its view
 * holder as the row's tag, so a recycled row can skip the view lookups.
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

public class ActItemListAdapter extends ListBaseAdapter<ActivityList> {

	public ActItemListAdapter() {
	}
	@SuppressLint("InflateParams")
	@Override
	protected View getRealView(final int position, View convertView, ViewGroup parent) {
		// A recycled view without a tag is treated like no view at all and inflated afresh,
		// because the else branch casts the tag to ViewHolder.
		if (convertView == null
				|| convertView.getTag() == null) {
			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.frienditem_list_item, null);
			ViewHolder vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			ViewHolder vh = (ViewHolder) convertView.getTag();
		}
		return convertView;
	}

	/**
	 * Holds the row's four text views, filled by ButterKnife.inject in the constructor from their
	 * annotated ids.
	 */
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
