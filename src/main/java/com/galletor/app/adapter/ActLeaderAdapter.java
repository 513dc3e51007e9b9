/*
 * Shows a list of ActLeader entries, each as a name and an editable rating. A change the user
 * makes on the bar is written back into that row's ActLeader object. Rows are recycled through a
 * ViewHolder stored as the view's tag.
 */
package com.galletor.app.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.bean.ActLeader;
import com.galletor.app.bean.ListBaseAdapter;

public class ActLeaderAdapter extends ListBaseAdapter<ActLeader> {

    public ActLeaderAdapter() {
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        if (convertView == null
                || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.actleader_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // mDatas is the item list held by ListBaseAdapter, so position must lie within its range.
        final ActLeader item = mDatas.get(position);
        vh.nameTv.setText(item.getUserIdString());
        // detach the recycled row's listener so it does not write into the previous item
        vh.ratingBar.setOnRatingBarChangeListener(null);
        // Setting the rating before the new listener is attached keeps this programmatic change
        // from firing a callback into the item.
        vh.ratingBar.setRating(item.getRating());
        vh.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float rating is truncated to int before it is stored and shown again. For
                // example, 3.5 is stored as 3 and the bar is set back to 3.
                item.setRating((int) rating);
                vh.ratingBar.setRating((int) rating);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.name_tv)
        TextView nameTv;
        @InjectView(R.id.ratingBar)
        RatingBar ratingBar;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
