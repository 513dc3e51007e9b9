/*
 * Shows each ScenneryDetail as a row with a picture, title, short description, creation date, and
 * praise and comment counts. A recycled row keeps its ViewHolder in the view tag, so each call
 * only rebinds the texts and starts an image load for the current item from the inherited mDatas
 * list.
 */
package com.galletor.app.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.bean.ListBaseAdapter;
import com.galletor.app.bean.ScenneryDetail;
import com.galletor.app.utils.ImageLoaderUtil;

public class ScenneryListAdapter extends ListBaseAdapter<ScenneryDetail> {
    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A recycled view lacking a tag is replaced by a new inflation, as if none had been
        // passed.
        if (null != convertView && null != convertView.getTag()) {
            vh = (ViewHolder)convertView.getTag();
        }
        else {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.scennery_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }
        final ScenneryDetail item = mDatas.get(position);
        // Every visible field is set on each bind, so a reused row never keeps text or a picture
        // request from its previous item.
        ImageLoaderUtil.loadImage(item.getPicPath(),vh.picIv);
        vh.titleTv.setText(item.getTitle());
        vh.descTv.setText(item.getShortDesc());
        vh.timeTv.setText(item.getCreateDateString());
        // Concatenating with an empty string turns the count into a String, so setText shows the
        // digits instead of treating an int as a string resource id.
        vh.likeTv.setText("" + item.getPraises());
        vh.commentTv.setText("" + item.getComment());
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.pic_iv)
        ImageView picIv;
        @InjectView(R.id.title_tv)
        TextView titleTv;
        @InjectView(R.id.desc_tv)
        TextView descTv;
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
