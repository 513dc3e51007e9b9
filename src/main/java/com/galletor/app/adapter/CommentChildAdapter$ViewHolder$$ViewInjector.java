/*
 * Binds the avatar, name, time and content views of a CommentChildAdapter row holder from the
 * source view by id, and reset clears the same four fields.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.CircleImageView;

public class CommentChildAdapter$ViewHolder$$ViewInjector {
  /**
   * Each view is required and cast to its field type, so the layout must provide a CircleImageView
   * at userimg_iv and TextViews at the other three ids.
   */
  public static void inject(ButterKnife.Finder finder, final CommentChildAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userimg_iv, "field 'userimgIv'");
    target.userimgIv = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = (TextView) view;
  }

  public static void reset(CommentChildAdapter.ViewHolder target) {
    target.userimgIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.contentTv = null;
  }
}
