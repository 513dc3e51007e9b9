/*
 * Binds the avatar and container views of a DetailUserSignImgAdapter row holder by id, and clears
 * both in reset.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.CircleImageView;

public class DetailUserSignImgAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailUserSignImgAdapter.ViewHolder target, Object source) {
    View view;
    // Throws, naming 'userPicIv', if user_pic_iv is not found; the cast fails if it is not a
    // CircleImageView.
    view = finder.findRequiredView(source, R.id.user_pic_iv, "field 'userPicIv'");
    target.userPicIv = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (LinearLayout) view;
  }

  public static void reset(DetailUserSignImgAdapter.ViewHolder target) {
    target.userPicIv = null;
    target.content = null;
  }
}
