/*
 * Looks up the fifteen views of an order-list row by resource id and assigns them to
 * OrderListAdapter.ViewHolder, with reset releasing them again. inject repeats one pattern per
 * field. The finder searches source for the id, and the result is cast to the field's declared
 * type before being stored, so a layout whose view has a different type fails at that cast. One
 * local variable is reused for every lookup.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.MultiListView;

public class OrderListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderListAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView does not return null for a missing id, and the quoted string names the
    // field in the error it raises.
    view = finder.findRequiredView(source, R.id.order_num_tv, "field 'orderNumTv'");
    target.orderNumTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_status_tv, "field 'orderStatusTv'");
    target.orderStatusTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderdetail_listview, "field 'orderdetailListview'");
    target.orderdetailListview = (MultiListView) view;
    view = finder.findRequiredView(source, R.id.desc_count_tv, "field 'descCountTv'");
    target.descCountTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.price_all_tv, "field 'priceAllTv'");
    target.priceAllTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_line, "field 'itemLine'");
    // itemLine is declared as a plain View, so it is stored without a cast and any view type with
    // this id is accepted.
    target.itemLine = view;
    view = finder.findRequiredView(source, R.id.tuikuan_tv, "field 'tuikuanTv'");
    target.tuikuanTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv'");
    target.cancelTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.pay_tv, "field 'payTv'");
    target.payTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.sign_tv, "field 'signTv'");
    target.signTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.cancel_label, "field 'cancelLabel'");
    target.cancelLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.refunding_tv, "field 'refundingTv'");
    target.refundingTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.score_tv, "field 'scoreTv'");
    target.scoreTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.share_tv, "field 'shareTv'");
    target.shareTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tips_tv, "field 'tipsTv'");
    target.tipsTv = (TextView) view;
  }

  /**
   * Nulls exactly the fields inject set, in the same order, so the holder no longer refers to the
   * row's views.
   */
  public static void reset(OrderListAdapter.ViewHolder target) {
    target.orderNumTv = null;
    target.orderStatusTv = null;
    target.orderdetailListview = null;
    target.descCountTv = null;
    target.priceAllTv = null;
    target.itemLine = null;
    target.tuikuanTv = null;
    target.cancelTv = null;
    target.payTv = null;
    target.signTv = null;
    target.cancelLabel = null;
    target.refundingTv = null;
    target.scoreTv = null;
    target.shareTv = null;
    target.tipsTv = null;
  }
}
