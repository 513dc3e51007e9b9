/*
 * Shows each QiYou item as a friend row with an avatar, a name, labelled custom and activity
 * counts, a credit value and a VIP badge. Rows come from friend_list_item and are reused through
 * the ViewHolder stored in the view tag. Every bind resets each value it shows, so a reused row
 * carries nothing over from the item it showed before.
 */
package com.galletor.app.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.bean.ListBaseAdapter;
import com.galletor.app.bean.QiYou;
import com.galletor.app.utils.ImageLoaderUtil;
import com.galletor.app.view.CircleImageView;

public class FriendListAdapter extends ListBaseAdapter<QiYou> {

	@SuppressLint("InflateParams")
	@Override
	protected View getRealView(int position, View convertView,
			ViewGroup parent) {

		ViewHolder holder = null;

		// Only a view carrying a holder tag is reused; otherwise a new row is inflated and tagged.
		if (convertView != null && convertView.getTag() != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.friend_list_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		QiYou item = mDatas.get(position);
		// ImageLoaderUtil loads the head picture into the circular avatar view.
		ImageLoaderUtil.loadUserImage(item.getHeadPic(), holder.userimgIv);

		holder.nameTv.setText(item.getUserName());

		// Each count is appended to a fixed label, so a custom count of 3 shows as "定制:3".
		holder.customCountTv.setText("定制:"+item.getCustomCount());
		holder.activityCountTv.setText("游学:"+item.getActivityCount());
		holder.creditTv.setText("贡献值:"+item.getCredit());
		
		// Only a VIP value of exactly 1 shows the badge; any other value hides it with GONE, which
		// also frees its space, and both branches are needed for reused rows.
		if (item.getVip() == 1) {
			holder.vipIv.setVisibility(View.VISIBLE);
		} else {
			holder.vipIv.setVisibility(View.GONE);
		}
		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.userimg_iv)
		CircleImageView userimgIv;
		@InjectView(R.id.vip_iv)
		ImageView vipIv;
		@InjectView(R.id.user_framelayout)
		FrameLayout userFramelayout;
		@InjectView(R.id.name_tv)
		TextView nameTv;
		@InjectView(R.id.positon_tv)
		TextView positonTv;
		@InjectView(R.id.customCount_tv)
		TextView customCountTv;
		@InjectView(R.id.activityCount_tv)
		TextView activityCountTv;
		@InjectView(R.id.credit_tv)
		TextView creditTv;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
