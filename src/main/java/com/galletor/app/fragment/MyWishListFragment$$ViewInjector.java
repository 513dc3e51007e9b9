/*
 * Binds the three views MyWishListFragment needs from an inflated layout and clears them again.
 * inject looks up each required id through the finder and casts it into the target's field, and
 * reset nulls the same fields.
 */
package com.galletor.app.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;

public class MyWishListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyWishListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_cb, "field 'listCb'");
    target.listCb = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.del_tv, "field 'delTv'");
    target.delTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.del_layout, "field 'delLayout'");
    target.delLayout = (LinearLayout) view;
  }

  public static void reset(MyWishListFragment target) {
    target.listCb = null;
    target.delTv = null;
    target.delLayout = null;
  }
}
