/*
 * Lists SignUp records as rows showing the creation date, the content and the awarded points. Each
 * row view is reused through a ViewHolder stored as its tag.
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
import com.galletor.app.bean.SignUp;

public class ContributionAdapter extends ListBaseAdapter<SignUp> {

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // A recycled view without a tag is inflated anew rather than cast, so the cast in the else
        // branch only meets views this adapter tagged.
        if (convertView == null
                || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.contribution_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final SignUp item = mDatas.get(position);
        vh.timeTv.setText(item.getCreateDate());
        vh.contentTv.setText(item.getContent());
        // The score text is a plus sign, the getAware value and the 分 suffix, so a value of 5
        // shows as +5分.
        vh.scoreTv.setText("+" + item.getAware() + "分");
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.time_tv)
        TextView timeTv;
        @InjectView(R.id.content_tv)
        TextView contentTv;
        @InjectView(R.id.score_tv)
        TextView scoreTv;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
