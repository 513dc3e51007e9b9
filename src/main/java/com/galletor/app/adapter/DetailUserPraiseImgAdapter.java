/*
 * Shows one avatar per PraiseUser, sized from the screen width, and opens that user's friend
 * detail page when tapped. The constructor fixes avatarHeight once. getRealView reuses a tagged
 * row view, forces the avatar height and loads the user image. It then attaches a click listener
 * that passes the item's user id to UIHelper.showSimpleBack.
 */
package com.galletor.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.bean.ListBaseAdapter;
import com.galletor.app.bean.PraiseUser;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.utils.ImageLoaderUtil;
import com.galletor.app.utils.PublicUtils;
import com.galletor.app.utils.UIHelper;
import com.galletor.app.view.CircleImageView;

public class DetailUserPraiseImgAdapter extends ListBaseAdapter<PraiseUser> {
	/**
	 * Derived once from the screen width with integer division: a 1080 wide screen gives 1080 / 6
	 * - 10 = 170, used as the avatar height on every bind.
	 */
	int avatarHeight = 0;
	/**
	 * Kept for the click handler, which navigates with this context rather than the parent view's.
	 */
	private Context context;

	public DetailUserPraiseImgAdapter(Context context) {
		avatarHeight = PublicUtils.getScreenWidth(context) / 6 - 10;
		this.context = context;
	}

	@SuppressLint("InflateParams")
	@Override
	protected View getRealView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		if (convertView != null && convertView.getTag() != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.detail_user_img_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		// Applied on every bind: width fills the cell and height is avatarHeight, replacing
		// whatever params the layout file gave the avatar.
		holder.userPicIv.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, avatarHeight));

		final PraiseUser item = mDatas.get(position);

		// The image is fetched from the item's user image value by ImageLoaderUtil into the reused
		// avatar view.
		ImageLoaderUtil.loadUserImage(item.getUserImage(), holder.userPicIv);

		// A new listener is set on each bind, replacing the one left from the view's previous
		// item. It captures the final item, so a tap opens this row's user.
		holder.userPicIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle data = new Bundle();
				data.putBoolean("BUNDLE_SHOW_TITLE", false);
				data.putString("userId", item.getUserId());
				UIHelper.showSimpleBack(context, SimpleBackPage.FRIEND_DETAIL,
						data);
			}
		});

		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.user_pic_iv)
		CircleImageView userPicIv;
		@InjectView(R.id.content)
		LinearLayout content;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
