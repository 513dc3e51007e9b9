/*
 * Looks up SettingFragment's seven view fields by id in the given source and casts each one to its
 * declared type; reset sets them back to null. No parent binder runs here, so only these fields
 * are bound.
 */
package com.galletor.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.CommonItemView;

public class SettingFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SettingFragment target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, naming the quoted field; a view of the wrong class
    // fails at the cast.
    view = finder.findRequiredView(source, R.id.feed_back_cv, "field 'feedBackCv'");
    target.feedBackCv = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.about_us_civ, "field 'aboutUsCiv'");
    target.aboutUsCiv = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.version_civ, "field 'versionCiv'");
    target.versionCiv = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.cache_civ, "field 'cacheCiv'");
    target.cacheCiv = (CommonItemView) view;
    view = finder.findRequiredView(source, R.id.logout_btn, "field 'logoutBtn'");
    target.logoutBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.push_tv, "field 'pushTv'");
    target.pushTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.push_tb, "field 'pushTb'");
    target.pushTb = (ToggleButton) view;
  }

  public static void reset(SettingFragment target) {
    // Called on view teardown so the fragment keeps no references to the destroyed views.
    target.feedBackCv = null;
    target.aboutUsCiv = null;
    target.versionCiv = null;
    target.cacheCiv = null;
    target.logoutBtn = null;
    target.pushTv = null;
    target.pushTb = null;
  }
}
