/*
 * Binds the coupon ViewHolder's four TextView fields (price, title, time, type) to a row's views
 * by resource id. reset clears them all.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;

public class MyTravelCouponsListAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView throws on a missing id. The quoted field text appears only in that error.
   */
  public static void inject(ButterKnife.Finder finder, final MyTravelCouponsListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = (TextView) view;
  }

  /**
   * The next inject restores the views that reset clears here.
   */
  public static void reset(MyTravelCouponsListAdapter.ViewHolder target) {
    target.priceTv = null;
    target.titleTv = null;
    target.timeTv = null;
    target.typeTv = null;
  }
}
