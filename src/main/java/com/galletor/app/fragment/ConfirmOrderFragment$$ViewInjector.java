/*
 * Binds each injected view field of ConfirmOrderFragment to the view with the matching id inside
 * the given source, and clears those fields again. ButterKnife.inject in the fragment's
 * onCreateView reaches inject, and ButterKnife.reset in onDestroyView reaches reset, so the fields
 * only hold views while the fragment's view exists.
 */
package com.galletor.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galletor.app.R;

public class ConfirmOrderFragment$$ViewInjector {
  /**
   * Each lookup is a required one: the quoted field description names the field if its id is
   * missing from the layout, and each cast assumes the view at that id has the field's declared
   * type.
   */
  public static void inject(ButterKnife.Finder finder, final com.galletor.app.fragment.ConfirmOrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.price_iv, "field 'priceIv'");
    target.priceIv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.price_desc_tv, "field 'priceDescTv'");
    target.priceDescTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.count_tv, "field 'countTv'");
    target.countTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.select_cv, "field 'selectCv'");
    target.selectCv = (com.galletor.app.view.SelectCountView) view;
    view = finder.findRequiredView(source, R.id.user_quan_civ, "field 'userQuanCiv'");
    target.userQuanCiv = (com.galletor.app.view.CommonItemView) view;
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.to_pay_tv, "field 'toPayTv'");
    target.toPayTv = (android.widget.TextView) view;
  }

  /**
   * Nulls all eight fields that inject assigned, so the fragment holds no views after its view is
   * destroyed.
   */
  public static void reset(com.galletor.app.fragment.ConfirmOrderFragment target) {
    target.priceIv = null;
    target.titleTv = null;
    target.priceDescTv = null;
    target.countTv = null;
    target.selectCv = null;
    target.userQuanCiv = null;
    target.priceTv = null;
    target.toPayTv = null;
  }
}
