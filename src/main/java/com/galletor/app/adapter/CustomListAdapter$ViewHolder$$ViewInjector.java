/*
 * Looks up the four text views of a CustomListAdapter row by resource id and stores them in its
 * ViewHolder, and nulls them again in reset; the adapter's ButterKnife.inject call reaches inject
 * here.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;

public class CustomListAdapter$ViewHolder$$ViewInjector {
  /**
   * Each findRequiredView throws, naming the given field, when the id is not found in source, and
   * each cast fails if the found view is not a TextView.
   */
  public static void inject(ButterKnife.Finder finder, final CustomListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.like_tv, "field 'likeTv'");
    target.likeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.comment_tv, "field 'commentTv'");
    target.commentTv = (TextView) view;
  }

  /**
   * Drops the holder's references to the row views.
   */
  public static void reset(CustomListAdapter.ViewHolder target) {
    target.contentTv = null;
    target.timeTv = null;
    target.likeTv = null;
    target.commentTv = null;
  }
}
