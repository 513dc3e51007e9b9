/*
 * Binds a wish-list row's views into a WishListAdapter.ViewHolder through ButterKnife's Finder and
 * nulls them again in reset.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;

public class WishListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WishListAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup is required, so a row layout lacking content_tv, time_tv or list_cb fails at
    // binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_cb, "field 'listCb'");
    target.listCb = (CheckBox) view;
  }

  public static void reset(WishListAdapter.ViewHolder target) {
    target.contentTv = null;
    target.timeTv = null;
    target.listCb = null;
  }
}
