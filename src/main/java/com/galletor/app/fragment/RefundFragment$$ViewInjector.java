/*
 * Binds RefundFragment's five view fields to views found by id in an inflated layout, and clears
 * them again. inject casts each required view to its field's type, and reset sets the same five
 * fields to null. Neither method calls a base-class injector.
 */
package com.galletor.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.CommonRuleInputView;

public class RefundFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RefundFragment target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.feed_back_et, "field 'feedBackEt'");
    target.feedBackEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
    target.submitBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.name_civ, "field 'nameCiv'");
    target.nameCiv = (CommonRuleInputView) view;
    view = finder.findRequiredView(source, R.id.money_civ, "field 'moneyCiv'");
    target.moneyCiv = (CommonRuleInputView) view;
    view = finder.findRequiredView(source, R.id.text_input_tv, "field 'textInputTv'");
    target.textInputTv = (TextView) view;
  }

  /**
   * Reached through ButterKnife.reset in onDestroyView. After this call the fields must not be
   * used until the next inject.
   */
  public static void reset(RefundFragment target) {
    target.feedBackEt = null;
    target.submitBtn = null;
    target.nameCiv = null;
    target.moneyCiv = null;
    target.textInputTv = null;
  }
}
