/*
 * Binds PayActivity's four view fields to their views, found by id through the given finder, and
 * reset clears them again. Each lookup is required, so a missing id fails with the field name
 * given in the description.
 */
package com.galletor.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.CommonItemView;
import com.galletor.app.view.TitleView;

public class PayActivity$$ViewInjector {
  /**
   * Each found view is cast to the field's declared type, so the view at that id must be of that
   * type.
   */
  public static void inject(ButterKnife.Finder finder, final com.galletor.app.activity.PayActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = (TitleView) view;      
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = (TextView) view;      
    view = finder.findRequiredView(source, R.id.weixin_pay_civ, "field 'weixinPayCiv'");
    target.weixinPayCiv = (CommonItemView) view;      
    view = finder.findRequiredView(source, R.id.alipay_pay_civ, "field 'alipayPayCiv'");
    target.alipayPayCiv = (CommonItemView) view;      
  }

  /**
   * Nulling each field lets the activity drop its view references; inject must run again before
   * the fields are used.
   */
  public static void reset(com.galletor.app.activity.PayActivity target) {
    target.titleView = null;
    target.priceTv = null;
    target.weixinPayCiv = null;
    target.alipayPayCiv = null;
  }
}
