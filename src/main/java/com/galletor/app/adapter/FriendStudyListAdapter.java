/*
 * Lists a friend's study activities. A row is inflated from friend_detail_list_item only when no
 * tagged row can be reused. The looked-up views are kept in a ViewHolder stored as the row's tag.
 * On every call, that holder's four text views are refilled from the FriendActivityBean at the
 * requested position in mDatas.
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
import com.galletor.app.bean.FriendActivityBean;
import com.galletor.app.bean.ListBaseAdapter;

/**
 * @see 好友动态中学习活动列表的适配器
 */
public class FriendStudyListAdapter extends ListBaseAdapter<FriendActivityBean> {

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A recycled row without a tag has no holder to reuse, so it is inflated afresh, just like
        // a brand-new row.
        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = getLayoutInflater(parent.getContext());
            convertView = inflater.inflate(R.layout.friend_detail_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // position indexes mDatas directly, so it must lie within that list's range.
        FriendActivityBean item = mDatas.get(position);

        vh.contentTv.setText(item.getActivityName());
        vh.timeTv.setText(item.getActivityDate());
        // A bare numeric count would select the setText overload that takes a string resource id.
        // Appending an empty string turns it into text, so 12 praises show as "12".
        vh.likeTv.setText(item.getPraises() + "");
        vh.commentTv.setText(item.getComments() + "");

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

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
