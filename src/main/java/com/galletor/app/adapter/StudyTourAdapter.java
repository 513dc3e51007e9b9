/*
 * Shows each ActivityBean as a tour row. A row holds the title, minimum money, date range with
 * days left, organiser name and avatar, leader name, a sign-up count with a progress bar, a
 * display image and a status badge. Rows are recycled with a ViewHolder kept in the view tag.
 * Every bind rewrites all of these views from the current item in the inherited mDatas list, so no
 * value from a row's previous item survives.
 */
package com.galletor.app.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.bean.ActivityBean;
import com.galletor.app.bean.ListBaseAdapter;
import com.galletor.app.utils.ImageLoaderUtil;
import com.galletor.app.view.CircleImageView;

public class StudyTourAdapter extends ListBaseAdapter<ActivityBean> {
    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A recycled view without a tag is treated like none, and a new row is inflated.
        if (null != convertView && null != convertView.getTag()) {
            vh = (ViewHolder)convertView.getTag();
        }
        else {
            // A null parent is passed to inflate, hence the suppressed lint warning.
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.study_tour_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }
        final ActivityBean item = mDatas.get(position);
        vh.titleTv.setText(item.getTitle());
        // The empty string prefix makes a String of the amount, so setText never takes a number as
        // a resource id.
        vh.minMoneyTv.setText(""+item.getMinMoney());
        // Builds one line from the start date, the end date and the count of days left; the dates
        // are printed exactly as their getters return them.
        vh.timeTv.setText(item.getStartDate()+"-" +item.getEndDate()+" 截止报名余"+item.getDays()+"天");
        vh.CustomUserNameTv.setText(item.getCustomUserName());
        vh.leadNameTv.setText(item.getLeaderName());
        // Shows signed users over total users after the fixed label; for example, 12 and 30 give
        // 12/30.
        vh.signCountTv.setText("报名人数："+item.getSignUser()+"/"+item.getTotalUser());
        // The progress value comes ready from the item; the bar clamps it to its own range of 0 to
        // its maximum.
        vh.progressBar.setProgress(item.getProgressValue());
        // The avatar goes through the user image loader and the display image through the general
        // one. Both are set on every bind, so a recycled row is pointed at the current item's
        // images.
        ImageLoaderUtil.loadUserImage(item.getCustomUserImage() ,vh.customUserImageCiv);
        ImageLoaderUtil.loadImage(item.getDisplayImage() ,vh.displayImgIv);
        // Only status values 1 to 5 set a badge. Any other value clears the image a reused row
        // may still show.
        if(item.getStatus() == 1){
            vh.typeIv.setImageResource(R.drawable.qiugongming);
        }else if(item.getStatus() == 2){
            vh.typeIv.setImageResource(R.drawable.zhunchuxing);
        }else if(item.getStatus() == 3){
            vh.typeIv.setImageResource(R.drawable.yimane);
        }else if(item.getStatus() == 4){
            vh.typeIv.setImageResource(R.drawable.yijiezhi);
        }else if(item.getStatus() == 5){
            vh.typeIv.setImageResource(R.drawable.yichuxing);
        }else {
            vh.typeIv.setImageDrawable(null);
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.title_tv)
        TextView titleTv;
        @InjectView(R.id.minMoney_tv)
        TextView minMoneyTv;
        @InjectView(R.id.price_layout)
        LinearLayout priceLayout;
        @InjectView(R.id.display_img_iv)
        ImageView displayImgIv;
        @InjectView(R.id.time_tv)
        TextView timeTv;
        @InjectView(R.id.type_iv)
        ImageView typeIv;
        @InjectView(R.id.customUserImage_civ)
        CircleImageView customUserImageCiv;
        @InjectView(R.id.CustomUserName_tv)
        TextView CustomUserNameTv;
        @InjectView(R.id.leadName_tv)
        TextView leadNameTv;
        @InjectView(R.id.signCount_tv)
        TextView signCountTv;
        @InjectView(R.id.progressBar)
        ProgressBar progressBar;

        ViewHolder(View view) {
            // ButterKnife.inject fills every annotated field from the row view.
            ButterKnife.inject(this, view);
        }
    }
}
