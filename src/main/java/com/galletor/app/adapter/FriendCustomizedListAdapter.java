/*
 * Shows a friend's Customs items, each with its content, date, and praise and comment counts. It
 * uses friend_detail_list_item rows that are reused through the ViewHolder kept in their tag.
 * Every field is set on each bind, so a recycled row never keeps values from the item it showed
 * before.
 */
package com.galletor.app.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.bean.Customs;
import com.galletor.app.bean.ListBaseAdapter;

/**
 * 好友定制适配器
 */
public class FriendCustomizedListAdapter extends ListBaseAdapter<Customs> {
    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A view lacking a tag is treated as absent and a new row is inflated.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.friend_detail_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // mDatas is ListBaseAdapter's item list, indexed by the list position.
        Customs customs = mDatas.get(position);
        holder.contentTv.setText(customs.getCustomContent());
        holder.timeTv.setText(customs.getCustomDate());
        // Appending "" turns the count into text so setText takes the CharSequence overload; if
        // the count is an int, passing it alone would be read as a string resource id.
        holder.likeTv.setText(customs.getPraiseNo() + "");
        holder.commentTv.setText(customs.getCommentNo() + "");
        return convertView;
    }

    /**
     * Caches the four text views found by ButterKnife at construction.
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
