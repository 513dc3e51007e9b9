/*
 * Binds the avatar and container views of a DetailUserPraiseImgAdapter row holder by id, and
 * clears both in reset.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.CircleImageView;

public class DetailUserPraiseImgAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailUserPraiseImgAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_pic_iv, "field 'userPicIv'");
    // Throws ClassCastException if user_pic_iv in the layout is not a CircleImageView.
    target.userPicIv = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (LinearLayout) view;
  }

  public static void reset(DetailUserPraiseImgAdapter.ViewHolder target) {
    target.userPicIv = null;
    target.content = null;
  }
}
