/*
 * Binds the four views OtherCustomizedActivity needs through ButterKnife. inject looks up the
 * comment input, the send button, the comment bar and the keyboard-aware root layout by id in the
 * source and casts each into the activity's field. reset sets all four fields back to null.
 */
package com.galletor.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.KeyboardListenRelativeLayout;
import com.galletor.app.view.LineEditText;

public class OtherCustomizedActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description when an id is absent, so the layout
   * must contain all four views, including the KeyboardListenRelativeLayout used for keyboard
   * tracking.
   */
  public static void inject(ButterKnife.Finder finder, final com.galletor.app.activity.OtherCustomizedActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_et, "field 'commentEt'");
    target.commentEt = (LineEditText) view;
    view = finder.findRequiredView(source, R.id.send_btn, "field 'sendBtn'");
    target.sendBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.comment_relly, "field 'commentRelly'");
    target.commentRelly = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'customLayout'");
    target.customLayout = (KeyboardListenRelativeLayout) view;
  }

  /**
   * Nulls the fields in the same set that inject filled, leaving the activity holding no views.
   */
  public static void reset(com.galletor.app.activity.OtherCustomizedActivity target) {
    target.commentEt = null;
    target.sendBtn = null;
    target.commentRelly = null;
    target.customLayout = null;
  }
}
