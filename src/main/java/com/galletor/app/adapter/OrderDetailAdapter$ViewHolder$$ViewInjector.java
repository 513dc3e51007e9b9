/*
 * Binds the five views of an order-detail row to the fields of OrderDetailAdapter.ViewHolder by
 * resource id, and releases them again. inject finds each view inside source through the finder,
 * casts it to the field's declared type and stores it. reset nulls the same five fields so the
 * holder no longer refers to the row's views.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;

public class OrderDetailAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderDetailAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.order_pic_iv, "field 'orderPicIv'");
    target.orderPicIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.count_tv, "field 'countTv'");
    target.countTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.count_relly, "field 'countRelly'");
    target.countRelly = (RelativeLayout) view;
  }

  public static void reset(OrderDetailAdapter.ViewHolder target) {
    target.orderPicIv = null;
    target.titleTv = null;
    target.priceTv = null;
    target.countTv = null;
    target.countRelly = null;
  }
}
