/*
 * Binds and clears the single CommonItemView field of a CardTypeAdapter row holder, found under
 * the item_civ id in the source view.
 */
package com.galletor.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.CommonItemView;

public class CardTypeAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CardTypeAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_civ, "field 'itemCiv'");
    target.itemCiv = (CommonItemView) view;
  }

  public static void reset(CardTypeAdapter.ViewHolder target) {
    target.itemCiv = null;
  }
}
