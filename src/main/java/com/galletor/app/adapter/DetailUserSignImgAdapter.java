/*
 * Shows one avatar per SignUser in the same detail_user_img_item cell as the praise adapter and
 * opens the tapped user's friend detail page. Height is fixed once in the constructor. Each bind
 * reuses the tagged holder, sizes and loads the avatar, and sets a listener carrying the item's
 * user id.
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
import com.galletor.app.bean.SignUser;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.utils.ImageLoaderUtil;
import com.galletor.app.utils.PublicUtils;
import com.galletor.app.utils.UIHelper;
import com.galletor.app.view.CircleImageView;

/**
 * 
 * 参与用户头像img
 * 
 */
public class DetailUserSignImgAdapter extends ListBaseAdapter<SignUser> {
	/**
	 * A 720 wide screen gives 720 / 6 - 10 = 110; the division is integer, so widths not divisible
	 * by six round down first.
	 */
	int avatarHeight = 0;
	/**
	 * Held for the navigation call in the click listener.
	 */
	Context context;

	public DetailUserSignImgAdapter(Context context) {
		avatarHeight = PublicUtils.getScreenWidth(context) / 6 - 10;
		this.context = context;
	}

	@SuppressLint("InflateParams")
	@Override
	protected View getRealView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		// A view without a holder tag is replaced by a fresh inflation instead of being cast.
		if (convertView != null && convertView.getTag() != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.detail_user_img_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		// Replaces the avatar's layout params on every bind, giving full cell width and
		// avatarHeight.
		holder.userPicIv.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, avatarHeight));

		final SignUser item = mDatas.get(position);

		// ImageLoaderUtil loads the item's user image into the avatar, which may still show the
		// previous item's picture until it finishes.
		ImageLoaderUtil.loadUserImage(item.getUserImage(), holder.userPicIv);

		// Rebound each time with the current final item, so a recycled cell opens the user it now
		// shows, with no title bar requested through the bundle.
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
