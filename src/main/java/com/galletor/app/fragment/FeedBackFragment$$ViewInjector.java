/*
 * Binds FeedBackFragment's annotated view fields to the views found in a given source, and clears
 * them again when the view is torn down. Both methods hand off to BaseViewFragment's injector
 * first, so fields inherited from the base are set or cleared before the eight fields declared
 * here.
 */
package com.galletor.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.base.BaseViewFragment$$ViewInjector;
import com.galletor.app.view.CommonItemView;
import com.galletor.app.view.CommonRuleInputView;

public class FeedBackFragment$$ViewInjector {
  /**
   * Each lookup is required, so a layout without one of these ids fails here rather than leaving a
   * field null. Each cast must match the view type in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.galletor.app.fragment.FeedBackFragment target, Object source) {
    BaseViewFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.feed_back_et, "field 'feedBackEt'");
    target.feedBackEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
    target.submitBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.feed_backtype_cv, "field 'feedBacktypeCv'");
    target.feedBacktypeCv = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.phone_civ, "field 'phoneCiv'");
    target.phoneCiv = (CommonRuleInputView) view;
    view = finder.findRequiredView(source, R.id.email_civ, "field 'emailCiv'");
    target.emailCiv = (CommonRuleInputView) view;
    view = finder.findRequiredView(source, R.id.weixin_civ, "field 'weixinCiv'");
    target.weixinCiv = (CommonRuleInputView) view;
    view = finder.findRequiredView(source, R.id.qq_civ, "field 'qqCiv'");
    target.qqCiv = (CommonRuleInputView) view;
    view = finder.findRequiredView(source, R.id.feed_back_layout, "field 'feedBackLayout'");
    target.feedBackLayout = (LinearLayout) view;
  }

  /**
   * Called from onDestroyView, so the fragment keeps no reference to a destroyed view hierarchy.
   */
  public static void reset(com.galletor.app.fragment.FeedBackFragment target) {
    BaseViewFragment$$ViewInjector.reset(target);
    target.feedBackEt = null;
    target.submitBtn = null;
    target.feedBacktypeCv = null;
    target.phoneCiv = null;
    target.emailCiv = null;
    target.weixinCiv = null;
    target.qqCiv = null;
    target.feedBackLayout = null;
  }
}
