/*
 * Binds the check box and the name and card text views of a ConnectListAdapter row holder by id,
 * and reset clears all three.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;

public class ConnectListAdapter$ViewHolder$$ViewInjector {
  /**
   * The first view must be a CheckBox and the other two TextViews, since each required lookup is
   * cast straight to its field type.
   */
  public static void inject(ButterKnife.Finder finder, final ConnectListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_cb, "field 'listCb'");
    target.listCb = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.card_tv, "field 'cardTv'");
    target.cardTv = (TextView) view;
  }

  public static void reset(ConnectListAdapter.ViewHolder target) {
    target.listCb = null;
    target.nameTv = null;
    target.cardTv = null;
  }
}
