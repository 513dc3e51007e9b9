/*
 * Binds the seven views of an OtherCustoms row (user image, name, time, content, like and comment
 * counters, nested comment list) to OtherCustomAdapter.ViewHolder by resource id, casting each
 * found view to its field's type. reset nulls the same seven fields so the holder drops its view
 * references.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.CircleImageView;
import com.galletor.app.view.MultiListView;

public class OtherCustomAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OtherCustomAdapter.ViewHolder target, Object source) {
    View view;
    // The finder looks the id up inside source and fails instead of returning null, naming the
    // field by the quoted text.
    view = finder.findRequiredView(source, R.id.userimg_iv, "field 'userimgIv'");
    target.userimgIv = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.like_tv, "field 'likeTv'");
    target.likeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.comment_tv, "field 'commentTv'");
    target.commentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.comment_listview, "field 'commentListview'");
    target.commentListview = (MultiListView) view;
  }

  public static void reset(OtherCustomAdapter.ViewHolder target) {
    target.userimgIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.likeTv = null;
    target.commentTv = null;
    target.commentListview = null;
  }
}
