/*
 * Lists the user's travel coupons. Each row reuses the ViewHolder kept in its tag, or is inflated
 * from mytravel_coupons_list_item when none exists. It is filled from the Ticket at its position,
 * with prefixed text for the amount, expiry date and type, and the ticket name shown as is.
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
import com.galletor.app.bean.Ticket;

/**
 * @see 我的-挚旅优惠券的适配器
 */
public class MyTravelCouponsListAdapter extends ListBaseAdapter<Ticket> {

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // An untagged view is inflated again, just like a missing one.
        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = getLayoutInflater(parent.getContext());
            convertView = inflater.inflate(R.layout.mytravel_coupons_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        Ticket item = mDatas.get(position);

        // The yuan sign goes before the amount, so 50 shows as ￥50.
        vh.priceTv.setText("￥" + item.getMoney());
        vh.titleTv.setText(item.getTicketName());
        // The end date follows a fixed "valid until" prefix, so a date of 2024-05-01 reads
        // 有效期至:2024-05-01.
        vh.timeTv.setText("有效期至:" + item.getEndDate());
        // The type is shown after the prefix 用于; the empty separator adds no space.
        vh.typeTv.setText("用于" +  item.getType());

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.price_tv)
        TextView priceTv;
        @InjectView(R.id.title_tv)
        TextView titleTv;
        @InjectView(R.id.time_tv)
        TextView timeTv;
        @InjectView(R.id.type_tv)
        TextView typeTv;

        /**
         * The four price, title, time and type fields are bound here before getRealView sets their
         * text.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

}
