/*
 * Binds the name TextView and the RatingBar of an ActLeaderAdapter row holder from the source view
 * by id, and reset nulls both fields.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;

public class ActLeaderAdapter$ViewHolder$$ViewInjector {
  /**
   * Each required lookup is cast to its field type, so the two ids must map to a TextView and a
   * RatingBar.
   */
  public static void inject(ButterKnife.Finder finder, final ActLeaderAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = (RatingBar) view;
  }

  public static void reset(ActLeaderAdapter.ViewHolder target) {
    target.nameTv = null;
    target.ratingBar = null;
  }
}
