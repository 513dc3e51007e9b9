/*
 * Finds the eight views of a FriendListAdapter row by id and assigns them to its ViewHolder; reset
 * nulls each one.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.CircleImageView;

public class FriendListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FriendListAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when an id is missing from source, and each cast
    // throws if the layout's view has a different type.
    view = finder.findRequiredView(source, R.id.userimg_iv, "field 'userimgIv'");
    target.userimgIv = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.vip_iv, "field 'vipIv'");
    target.vipIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.user_framelayout, "field 'userFramelayout'");
    // The frame around the avatar is stored as a FrameLayout.
    target.userFramelayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.positon_tv, "field 'positonTv'");
    target.positonTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.customCount_tv, "field 'customCountTv'");
    target.customCountTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activityCount_tv, "field 'activityCountTv'");
    target.activityCountTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.credit_tv, "field 'creditTv'");
    target.creditTv = (TextView) view;
  }

  /**
   * Clears every field that inject assigned, so the holder stops referencing the row's views.
   */
  public static void reset(FriendListAdapter.ViewHolder target) {
    target.userimgIv = null;
    target.vipIv = null;
    target.userFramelayout = null;
    target.nameTv = null;
    target.positonTv = null;
    target.customCountTv = null;
    target.activityCountTv = null;
    target.creditTv = null;
  }
}
