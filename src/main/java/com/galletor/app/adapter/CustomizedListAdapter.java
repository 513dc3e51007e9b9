/*
 * Shows each Customs item as a row with its content text, its date and an adopted or not-adopted
 * status icon. Row views come from customized_list_item and are inflated only when no tagged view
 * can be reused. The ViewHolder kept in the tag holds the found views, so each bind only sets
 * values on them.
 */
package com.galletor.app.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.bean.Customs;
import com.galletor.app.bean.ListBaseAdapter;

/**
 * 用户定制适配器
 */
public class CustomizedListAdapter extends ListBaseAdapter<Customs> {
    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // An untagged recycled view is replaced rather than cast, since its tag would be null.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.customized_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // mDatas is the item list kept by ListBaseAdapter; position indexes it directly.
        Customs custom = mDatas.get(position);
        holder.contentTv.setText(custom.getCustomContent());
        holder.timeTv.setText(custom.getCustomDate());

        // Status "1" is adopted.
        if ("1".equals(custom.getStatus())) {
            // The status is compared as a string, so null or any value other than "1" takes the
            // not-adopted icon; both branches set an icon, so a reused row never keeps the
            // previous item's status.
            holder.statusIv.setImageResource(R.drawable.icon_hadadopt);
        } else {
            holder.statusIv.setImageResource(R.drawable.icon_hadnotadopt);
        }
        return convertView;
    }

    /**
     * Caches all six row views; getRealView sets only the status icon, content and time.
     */
    static class ViewHolder {
        @InjectView(R.id.status_iv)
        ImageView statusIv;
        @InjectView(R.id.content_tv)
        TextView contentTv;
        @InjectView(R.id.item_line)
        View itemLine;
        @InjectView(R.id.time_tv)
        TextView timeTv;
        @InjectView(R.id.signCount_tv)
        TextView signCountTv;
        @InjectView(R.id.progressBar)
        ProgressBar progressBar;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
