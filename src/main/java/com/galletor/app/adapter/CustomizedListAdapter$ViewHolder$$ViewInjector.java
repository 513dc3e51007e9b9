/*
 * Finds the six views of a CustomizedListAdapter row by id and assigns them to its ViewHolder, and
 * nulls all six in reset; the adapter's ButterKnife.inject call ends up in inject here.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;

public class CustomizedListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CustomizedListAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is missing from source; each cast
    // throws if the layout's view has another type.
    view = finder.findRequiredView(source, R.id.status_iv, "field 'statusIv'");
    target.statusIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_line, "field 'itemLine'");
    // itemLine is declared as a plain View, so the found view is stored without a cast.
    target.itemLine = view;
    // Same lookup and cast as the others, written as one statement without the view variable.
    target.timeTv = (TextView) finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.signCount_tv, "field 'signCountTv'");
    target.signCountTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
  }

  /**
   * Nulls every field inject set, in the same order.
   */
  public static void reset(CustomizedListAdapter.ViewHolder target) {
    target.statusIv = null;
    target.contentTv = null;
    target.itemLine = null;
    target.timeTv = null;
    target.signCountTv = null;
    target.progressBar = null;
  }
}
