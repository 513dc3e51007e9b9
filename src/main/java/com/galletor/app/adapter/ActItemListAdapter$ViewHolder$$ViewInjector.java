/*
 * Binds the four text views of an ActItemListAdapter row holder by looking each id up in the
 * source view, and reset clears those same four fields.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;

public class ActItemListAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, and its description string names the target field.
   * The result is cast straight to TextView, so the layout must hold a TextView under each of the
   * four ids.
   */
  public static void inject(ButterKnife.Finder finder, final ActItemListAdapter.ViewHolder target, Object source) {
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

  public static void reset(ActItemListAdapter.ViewHolder target) {
    target.contentTv = null;
    target.timeTv = null;
    target.likeTv = null;
    target.commentTv = null;
  }
}
