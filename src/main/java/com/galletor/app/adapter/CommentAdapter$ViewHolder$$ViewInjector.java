/*
 * Binds the six views of a CommentAdapter row holder by looking each id up in the source view.
 * These are the avatar, name, time, content, reply count and nested reply list. reset sets all six
 * back to null.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.CircleImageView;
import com.galletor.app.view.MultiListView;

public class CommentAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView throws when an id is absent from the source. Each result is cast to its
   * field's widget type, so the row layout must supply a CircleImageView, four TextViews and a
   * MultiListView under these ids.
   */
  public static void inject(ButterKnife.Finder finder, final CommentAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userimg_iv, "field 'userimgIv'");
    target.userimgIv = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.comment_tv, "field 'commentTv'");
    target.commentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.comment_chileview, "field 'commentChileview'");
    target.commentChileview = (MultiListView) view;
  }

  public static void reset(CommentAdapter.ViewHolder target) {
    target.userimgIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.commentTv = null;
    target.commentChileview = null;
  }
}
