/*
 * Renders a list of Comment entries, each with the author's avatar, name, date, content and reply
 * count, plus a nested list of replies when there are any. Replies go through a fresh
 * CommentChildAdapter on each bind. Tapping the avatar opens the author's friend detail page
 * through UIHelper.showSimpleBack. The Context given to the constructor serves both the child
 * adapters and that navigation.
 */
package com.galletor.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.bean.Comment;
import com.galletor.app.bean.ListBaseAdapter;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.utils.ImageLoaderUtil;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.UIHelper;
import com.galletor.app.view.CircleImageView;
import com.galletor.app.view.MultiListView;

public class CommentAdapter extends ListBaseAdapter<Comment> {

	/**
	 * Used for building child adapters and for starting the friend detail page; inflation takes
	 * its context from the parent instead.
	 */
	Context context;

	public CommentAdapter(Context context) {
		this.context = context;
	}

	@SuppressLint("InflateParams")
	@Override
	protected View getRealView(final int position, View convertView,
			ViewGroup parent) {
		final ViewHolder vh;
		if (convertView == null || convertView.getTag() == null) {
			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.comment_list_item, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		final Comment item = mDatas.get(position);
		ImageLoaderUtil.loadUserImage(item.getUserImage(), vh.userimgIv);
		vh.contentTv.setText(item.getContent());
		vh.timeTv.setText( item.getCommentDate());
		// Appending an empty string turns the reply count into text before it is shown.
		vh.commentTv.setText(item.getReplyNo() + "");
		vh.nameTv.setText(item.getUserName());
		// A new child adapter is made on every bind, so a recycled row never shows the replies of
		// the item it held before. When there are no replies, the nested list is hidden instead.
		if (StringUtil.isListNoNull(item.getReplys())) {
			vh.commentChileview.setVisibility(View.VISIBLE);
			CommentChildAdapter commentChildAdapter = new CommentChildAdapter(
					context);
			vh.commentChileview.setAdapter(commentChildAdapter);
			commentChildAdapter.addData(item.getReplys());
		} else {
			vh.commentChileview.setVisibility(View.GONE);
		}
		// The listener is replaced on every bind and captures this row's item, so a tap opens the
		// profile of the comment now shown. The bundle hides the title and passes the author's id
		// under "userId".
		vh.userimgIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putBoolean("BUNDLE_SHOW_TITLE", false);
				bundle.putString("userId",
						item.getUserId());
				UIHelper.showSimpleBack(context,
						SimpleBackPage.FRIEND_DETAIL, bundle);
			}
		});
		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.userimg_iv)
		CircleImageView userimgIv;
		@InjectView(R.id.name_tv)
		TextView nameTv;
		@InjectView(R.id.time_tv)
		TextView timeTv;
		@InjectView(R.id.content_tv)
		TextView contentTv;
		@InjectView(R.id.comment_tv)
		TextView commentTv;
		@InjectView(R.id.comment_chileview)
		MultiListView commentChileview;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
