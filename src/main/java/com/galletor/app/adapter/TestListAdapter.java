/*
 * Fills each row of a list with a text showing only its position, ignoring the item data. Rows are
 * recycled with a ViewHolder kept in the view tag.
 */
package com.galletor.app.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.bean.ListBaseAdapter;
import com.galletor.app.bean.TestList;

public class TestListAdapter extends ListBaseAdapter<TestList> {
    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (null != convertView && null != convertView.getTag()) {
            vh = (ViewHolder)convertView.getTag();
        }
        else {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.item_member_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }
     // For position 3 the text reads index=3; the row reflects its index, not the item at that
     // index.
     vh.tvFrom.setText("index="+position);
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_from)
        TextView tvFrom;

        /**
         * ButterKnife.inject sets tvFrom from the row view.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
