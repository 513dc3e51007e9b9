/*
 * Binds the single CommonItemView of a FeedBackTypeAdapter row holder and clears it in reset.
 */
package com.galletor.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.CommonItemView;

public class FeedBackTypeAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FeedBackTypeAdapter.ViewHolder target, Object source) {
    View view;
    // Throws, naming 'itemCiv', if item_civ is not found in source.
    view = finder.findRequiredView(source, R.id.item_civ, "field 'itemCiv'");
    target.itemCiv = (CommonItemView) view;
  }

  public static void reset(FeedBackTypeAdapter.ViewHolder target) {
    target.itemCiv = null;
  }
}
