/*
 * Shows a list of messages. Each row keeps a ViewHolder in its tag and is inflated from
 * message_list_item only when no tagged row is available. On every call, the row is filled from
 * the MessageBean at its position with the creator's avatar, name, creation time and message text.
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
import com.galletor.app.bean.MessageBean;
import com.galletor.app.utils.ImageLoaderUtil;
import com.galletor.app.view.CircleImageView;

public class MessageListAdapter extends ListBaseAdapter<MessageBean> {

    OrderDetailAdapter orderDetailAdapter;


    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A reused view without a holder tag is treated like a missing one and inflated again.
        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = getLayoutInflater(parent.getContext());
            convertView = inflater.inflate(R.layout.message_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // position must be a valid index into mDatas, which is inherited from ListBaseAdapter.
        MessageBean item = mDatas.get(position);
        // The avatar is requested on every bind, for recycled rows as well as new ones.
        ImageLoaderUtil.loadUserImage(item.getCreatorHeadPic(), vh.userimgIv);
        vh.nameTv.setText(item.getCreatorName());
        vh.timeTv.setText(item.getCreateDateString());
        vh.contentTv.setText(item.getContent());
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
