/*
 * Finds the four text views of a FriendCustomizedListAdapter row by id, stores them in its
 * ViewHolder, and nulls them in reset.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;

public class FriendCustomizedListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FriendCustomizedListAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup throws, naming the field, if its id is absent; each cast fails if the view is
    // not a TextView.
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
   * Releases the holder's references to the row views.
   */
  public static void reset(FriendCustomizedListAdapter.ViewHolder target) {
    target.contentTv = null;
    target.timeTv = null;
    target.likeTv = null;
    target.commentTv = null;
  }
}
