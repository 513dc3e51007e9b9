/*
 * Binds the six views of one price_list_item row to the fields of a PricePackAdapter.ViewHolder,
 * and can clear them again.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;

public class PricePackAdapter$ViewHolder$$ViewInjector {
    /**
     * Each lookup goes through the finder against source. A missing id fails with an error that
     * quotes the field description string, and the cast after each lookup must match the view type
     * in the layout.
     */
    public static void inject(ButterKnife.Finder finder, final PricePackAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.price_checkbox, "field 'priceCheckbox'");
        target.priceCheckbox = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
        target.priceTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.desc_tv, "field 'descTv'");
        target.descTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.remark_tv, "field 'remarkTv'");
        target.remarkTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.vip_price_tv, "field 'vipPriceTv'");
        target.vipPriceTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.list_layout, "field 'listLayout'");
        target.listLayout = (LinearLayout) view;
    }

    /**
     * Nulls the same six fields that inject set, dropping the holder's references to the row's
     * views.
     */
    public static void reset(PricePackAdapter.ViewHolder target) {
        target.priceCheckbox = null;
        target.priceTv = null;
        target.descTv = null;
        target.remarkTv = null;
        target.vipPriceTv = null;
        target.listLayout = null;
    }
}
