/*
 * Connects the thirteen views of a chat message row to MessageDetailAdapter's ViewHolder. inject
 * finds each required view by id in the source and casts it to the field's type: the
 * CircleImageView avatars, the text and date views, the status ImageView and ProgressBar, the
 * upload image, and the layouts for each side of the conversation. reset nulls every field.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.CircleImageView;

public class MessageDetailAdapter$ViewHolder$$ViewInjector {
  /**
   * Lookups run in this fixed order and stop at the first missing id, since findRequiredView
   * throws.
   */
  public static void inject(ButterKnife.Finder finder, final MessageDetailAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar_img, "field 'avatarImg'");
    // The cast throws ClassCastException if the layout declares another view type for avatar_img.
    target.avatarImg = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = (TextView) view;
    view = finder.findRequiredView(source, R.id.chat_content_layout, "field 'chatContentLayout'");
    target.chatContentLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.from_layout, "field 'fromLayout'");
    target.fromLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.dateline, "field 'dateline'");
    target.dateline = (TextView) view;
    // The user's own date line has its own id, dateline_mine, separate from the other party's
    // dateline.
    view = finder.findRequiredView(source, R.id.dateline_mine, "field 'dateline_mine'");
    target.dateline_mine = (TextView) view;
    view = finder.findRequiredView(source, R.id.status_failure, "field 'statusFailure'");
    target.statusFailure = (ImageView) view;
    view = finder.findRequiredView(source, R.id.status_loading, "field 'statusLoading'");
    // statusLoading is the only ProgressBar here, so status_loading must be declared as one in the
    // layout.
    target.statusLoading = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.content_text_mine, "field 'contentTextMine'");
    target.contentTextMine = (TextView) view;
    view = finder.findRequiredView(source, R.id.upload_image, "field 'uploadImage'");
    target.uploadImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.body, "field 'body'");
    target.body = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.avatar_img_mine, "field 'avatarImgMine'");
    target.avatarImgMine = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.mine_layout, "field 'mineLayout'");
    target.mineLayout = (LinearLayout) view;
  }

  /**
   * The cleared holder can no longer reach its views until inject runs again.
   */
  public static void reset(MessageDetailAdapter.ViewHolder target) {
    target.avatarImg = null;
    target.contentText = null;
    target.chatContentLayout = null;
    target.fromLayout = null;
    target.dateline = null;
    target.dateline_mine = null;
    target.statusFailure = null;
    target.statusLoading = null;
    target.contentTextMine = null;
    target.uploadImage = null;
    target.body = null;
    target.avatarImgMine = null;
    target.mineLayout = null;
  }
}
