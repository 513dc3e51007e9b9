/*
 * Binds the message list ViewHolder's fields by resource id: one CircleImageView avatar and three
 * TextViews for name, time and content. reset sets them all to null.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.CircleImageView;

public class MessageListAdapter$ViewHolder$$ViewInjector {
  /**
   * If any of the four ids is missing, findRequiredView throws and the remaining fields stay
   * unset.
   */
  public static void inject(ButterKnife.Finder finder, final MessageListAdapter.ViewHolder target, Object source) {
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

  /**
   * After reset, the fields stay null until inject binds them again.
   */
  public static void reset(MessageListAdapter.ViewHolder target) {
    target.userimgIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.contentTv = null;
  }
}
