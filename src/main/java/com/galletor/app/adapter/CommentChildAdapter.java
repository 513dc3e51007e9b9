/*
 * Renders the replies under one comment: each row shows the replier's avatar, name, reply date and
 * text. Tapping the avatar opens that user's friend detail page. CommentAdapter creates one of
 * these per comment row and feeds it that comment's replies through addData. Rows are reused
 * through a ViewHolder held as the view tag, and each shown field is set again on every bind.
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
import com.galletor.app.bean.CommentChild;
import com.galletor.app.bean.ListBaseAdapter;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.utils.ImageLoaderUtil;
import com.galletor.app.utils.UIHelper;
import com.galletor.app.view.CircleImageView;

public class CommentChildAdapter  extends ListBaseAdapter<CommentChild> {

    /**
     * Used to start the friend detail page from an avatar tap.
     */
    Context context;

    public CommentChildAdapter(Context context) {
        this.context = context;
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        if (convertView == null
                || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.comment_child_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final CommentChild item = mDatas.get(position);
        // The avatar is requested again on every bind for this row's item, so a reused row is
        // pointed at the new reply's image.
        ImageLoaderUtil.loadUserImage(item.getUserImage(), vh.userimgIv);
        vh.contentTv.setText(item.getContent());
        vh.timeTv.setText(item.getReplyDate());
        vh.nameTv.setText(item.getUserName());
        // A new listener captures this item, so a reused row opens the profile of the reply it now
        // shows. The bundle turns the title off and carries the replier's id under "userId".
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
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
