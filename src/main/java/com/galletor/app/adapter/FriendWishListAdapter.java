/*
 * Lists a friend's wishes, sharing the same row layout as the study list. Rows are reused through
 * the ViewHolder kept in the view tag and inflated only when none is available. On each bind, the
 * Wish at the position supplies the custom content, custom date, praise count and comment count.
 */
package com.galletor.app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.bean.ListBaseAdapter;
import com.galletor.app.bean.Wish;

/**
 * @see 好友动态中心愿列表的适配器
 */
public class FriendWishListAdapter extends ListBaseAdapter<Wish> {

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Both a missing view and an untagged one lead to fresh inflation, so the cast in the else
        // branch always finds a holder.
        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = getLayoutInflater(parent.getContext());
            convertView = inflater.inflate(R.layout.friend_detail_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // mDatas comes from ListBaseAdapter, and position must be a valid index into it.
        Wish item = mDatas.get(position);

        vh.contentTv.setText(item.getCustomContent());
        vh.timeTv.setText(item.getCustomDate());
        // Concatenating "" turns each count into text, e.g. 3 becomes "3", so it is not read as a
        // resource id.
        vh.likeTv.setText(item.getPraiseNo() + "");
        vh.commentTv.setText(item.getCommentNo() + "");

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

        /**
         * The injected fields are ready as soon as the constructor returns, which is before
         * getRealView writes to them.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
