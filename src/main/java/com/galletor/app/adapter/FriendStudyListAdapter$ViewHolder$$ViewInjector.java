/*
 * Binds the study list ViewHolder's four TextView fields to the views of a row, and unbinds them.
 * inject looks each view up by resource id in the source and casts it; reset sets every field back
 * to null.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;

public class FriendStudyListAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView throws when an id is absent from the row, and its message names the quoted
   * field. Fields assigned before that point keep their views.
   */
  public static void inject(ButterKnife.Finder finder, final FriendStudyListAdapter.ViewHolder target, Object source) {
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
   * After reset, inject must run again before the holder's fields are read.
   */
  public static void reset(FriendStudyListAdapter.ViewHolder target) {
    target.contentTv = null;
    target.timeTv = null;
    target.likeTv = null;
    target.commentTv = null;
  }
}
