/*
 * Binds the views of ApplyQiyouActivity's layout to its package-visible fields and clears them
 * again. inject looks up each id in the source, casts it to the field's widget type and stores it
 * on the target; reset nulls the same eleven fields so the activity stops holding its views.
 */
package com.galletor.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;

// Generated code from Butter Knife. Do not modify!
public class ApplyQiyouActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galletor.app.activity.ApplyQiyouActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.night, "field 'night'");
    target.night = (ImageView) view;
    view = finder.findRequiredView(source, R.id.vip_right_iv, "field 'vipRightIv'");
    target.vipRightIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.use_icy_iv, "field 'useIcyIv'");
    target.useIcyIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.use_service_iv, "field 'useServiceIv'");
    target.useServiceIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.use_gift_iv, "field 'useGiftIv'");
    target.useGiftIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.use_party_iv, "field 'usePartyIv'");
    target.usePartyIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.vip_task_iv, "field 'vipTaskIv'");
    target.vipTaskIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.use_pay_iv, "field 'usePayIv'");
    target.usePayIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.pay_btn, "field 'payBtn'");
    target.payBtn = (Button) view;
  }

  /**
   * Takes only the target, since it touches no views; it must list every field inject sets, or
   * that field would keep its view after reset.
   */
  public static void reset(com.galletor.app.activity.ApplyQiyouActivity target) {
    target.ivBack = null;
    target.priceTv = null;
    target.night = null;
    target.vipRightIv = null;
    target.useIcyIv = null;
    target.useServiceIv = null;
    target.useGiftIv = null;
    target.usePartyIv = null;
    target.vipTaskIv = null;
    target.usePayIv = null;
    target.payBtn = null;
  }
}
