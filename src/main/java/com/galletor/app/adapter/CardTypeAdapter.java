/*
 * Lists CardType entries as CommonItemView rows that show the type name, with the row's arrow
 * visible only for checked entries. Row views are reused through a ViewHolder kept in the view
 * tag.
 */
package com.galletor.app.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.bean.CardType;
import com.galletor.app.bean.ListBaseAdapter;
import com.galletor.app.view.CommonItemView;

public class CardTypeAdapter extends ListBaseAdapter<CardType> {

	public CardTypeAdapter() {

	}

	@SuppressLint("InflateParams")
	@Override
	protected View getRealView(int position, View convertView, ViewGroup parent) {
		final ViewHolder vh;
		if (convertView == null
				|| convertView.getTag() == null) {
			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.feedbacktype_item, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		CardType item = mDatas.get(position);
		vh.itemCiv.setTitleText(item.getName());
		// The arrow follows isCheck on every bind, so a recycled row never keeps the arrow of the
		// item it showed before.
		vh.itemCiv.setArrowVisible(item.isCheck());
		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.item_civ)
		CommonItemView itemCiv;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
