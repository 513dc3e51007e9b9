/*
 * Binds the message screen's three views for MessageListActivity through ButterKnife. inject looks
 * up the send button, the comment bar container and the comment input by id in the source and
 * casts each into the activity's field. reset clears those same fields.
 */
package com.galletor.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.LineEditText;

public class MessageListActivity$$ViewInjector {
  /**
   * findRequiredView fails with the given field description when a view id is absent, so a layout
   * lacking any of these three ids cannot be bound.
   */
  public static void inject(ButterKnife.Finder finder, final com.galletor.app.activity.MessageListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.send_btn, "field 'sendBtn'");
    target.sendBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.comment_relly, "field 'commentRelly'");
    target.commentRelly = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.comment_et, "field 'commentEt'");
    target.commentEt = (LineEditText) view;
  }

  public static void reset(com.galletor.app.activity.MessageListActivity target) {
    target.sendBtn = null;
    target.commentRelly = null;
    target.commentEt = null;
  }
}
