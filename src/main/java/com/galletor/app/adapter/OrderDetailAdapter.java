/*
 * Renders each OrderDetail in the adapter's data list as one row showing title, price, quantity
 * and picture. getRealView reuses a recycled row when it carries a ViewHolder tag. Otherwise it
 * inflates order_detail_item and tags it with a new holder whose fields ButterKnife.inject fills.
 * The item at the given position is then written into the holder's views.
 */
package com.galletor.app.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.bean.ListBaseAdapter;
import com.galletor.app.bean.OrderDetail;
import com.galletor.app.utils.ImageLoaderUtil;

public class OrderDetailAdapter extends ListBaseAdapter<OrderDetail> {
    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // A recycled row without a tag is inflated afresh, so the cast in the else branch never
        // receives a null tag.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.order_detail_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final OrderDetail item = mDatas.get(position);
        vh.titleTv.setText(item.getTitle());
        // The prefixes are joined by string concatenation, so a count of 3 shows as X3 and the
        // price follows the currency sign directly.
        vh.priceTv.setText("￥"+item.getPrice());
        vh.countTv.setText("X"+item.getCount());
        // The picture is requested on every bind, so a recycled row's image view is pointed at the
        // current item's path.
        ImageLoaderUtil.loadImage(item.getImgPath(),vh.orderPicIv);
        return convertView;
    }
    static class ViewHolder {

        @InjectView(R.id.order_pic_iv)
        ImageView orderPicIv;
        @InjectView(R.id.title_tv)
        TextView titleTv;
        @InjectView(R.id.price_tv)
        TextView priceTv;
        @InjectView(R.id.count_tv)
        TextView countTv;
        @InjectView(R.id.count_relly)
        RelativeLayout countRelly;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
