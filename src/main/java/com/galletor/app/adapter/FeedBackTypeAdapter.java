/*
 * Lists FeedBackType choices, each shown as a CommonItemView titled with the type's name, with an
 * arrow that follows the item's check flag. Views come from feedbacktype_item and are reused
 * through the ViewHolder kept in their tag.
 */
package com.galletor.app.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.bean.FeedBackType;
import com.galletor.app.bean.ListBaseAdapter;
import com.galletor.app.view.CommonItemView;

// 反馈类型adapter
public class FeedBackTypeAdapter extends ListBaseAdapter<FeedBackType> {

	@SuppressLint("InflateParams")
	@Override
	protected View getRealView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// An untagged view is inflated anew, so the cast only sees holders stored here.
		if (convertView != null && convertView.getTag() != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.feedbacktype_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}

		FeedBackType item = mDatas.get(position);
		holder.itemCiv.setTitleText(item.getName());
		// Set on every bind, whether true or false, so a reused row never keeps the arrow state of
		// the item it showed before.
		holder.itemCiv.setArrowVisible(item.isCheck());
		return convertView;
	}

	/**
	 * Holds the item view found by ButterKnife when built.
	 */
	static class ViewHolder {
		@InjectView(R.id.item_civ)
		CommonItemView itemCiv;

		ViewHolder(View root) {
			ButterKnife.inject(this, root);
		}
	}

}
