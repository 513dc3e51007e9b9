/*
 * Lists price packages as rows with a checkbox, price, member price, remark and a summary line,
 * and lets the user pick exactly one package. Rows are reused through a ViewHolder stored as the
 * view tag. A tap on either the row layout or the checkbox clears every package's check flag, sets
 * it on the tapped one and rebinds the list, so each checkbox shows its item's flag.
 */
package com.galletor.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.bean.ListBaseAdapter;
import com.galletor.app.bean.PricePackage;
import com.galletor.app.dao.UserInfoDao;

public class PricePackAdapter extends ListBaseAdapter<PricePackage> {

    /**
     * True only when the stored user record's vip value equals 1; set once in the constructor.
     */
    private boolean isVip;
    public PricePackAdapter(Context ctx) {
        if(UserInfoDao.instance(ctx).getUserInfoFromStr().getVip() == 1){
            isVip = true;
        }
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A recycled view without a tag is treated like no view at all and is replaced by a fresh
        // inflation.
        if (null != convertView && null != convertView.getTag()) {
            vh = (ViewHolder)convertView.getTag();
        }
        else {
            // Inflated with a null parent, which is why the lint warning is suppressed above.
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.price_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }
        final PricePackage item = mDatas.get(position);
        vh.priceTv.setText("￥"+item.getPrice());
        vh.vipPriceTv.setText("铁杆齐友价:￥" + item.getVipPrice());
        vh.remarkTv.setText(item.getRemark());
        // Joins the name, the buy count and the remaining stock into one line.
        vh.descTv.setText(item.getName()+", " + item.getBuys()+"位参与/剩余" +item.getStock()+"位");
        vh.listLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single choice: with three packages and the second one tapped, the loop clears
                // all three and only index 1 ends up checked.
                for(PricePackage pp : mDatas){
                    pp.setCheck(false);
                }
                mDatas.get(position).setCheck(true);
                notifyDataSetChanged();
            }
        });
        vh.priceCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(PricePackage pp : mDatas){
                    pp.setCheck(false);
                }
                mDatas.get(position).setCheck(true);
                notifyDataSetChanged();
            }
        });
        // This runs after the listeners and on every rebind. A checkbox click that toggled the box
        // locally is overridden by the item's flag once notifyDataSetChanged redraws, so tapping
        // an already checked box leaves it checked.
        vh.priceCheckbox.setChecked(item.isCheck());
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.price_checkbox)
        CheckBox priceCheckbox;
        @InjectView(R.id.price_tv)
        TextView priceTv;
        @InjectView(R.id.desc_tv)
        TextView descTv;
        @InjectView(R.id.remark_tv)
        TextView remarkTv;
        @InjectView(R.id.vip_price_tv)
        TextView vipPriceTv;
        @InjectView(R.id.list_layout)
        LinearLayout listLayout;

        /**
         * ButterKnife.inject fills the annotated fields from the row view.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
