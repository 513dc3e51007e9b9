/*
 * Connects the seven view fields of GotoCustomizedFragment to the views with matching ids inside a
 * given source, and clears them again. inject must run against an inflated layout before any of
 * those fields is read. reset sets each of the seven back to null, so the fragment stops holding
 * views once they are gone.
 */
package com.galletor.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;

public class GotoCustomizedFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galletor.app.fragment.GotoCustomizedFragment target, Object source) {
    View view;
    // Each id is looked up in turn, and the quoted field name is passed along so that a missing
    // view can be reported by field. Each result is cast to the widget type that the field
    // declares.
    view = finder.findRequiredView(source, R.id.name_et, "field 'nameEt'");
    target.nameEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.email_et, "field 'emailEt'");
    target.emailEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.content_et, "field 'contentEt'");
    target.contentEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.sure_btn, "field 'sureBtn'");
    target.sureBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.view_other_tv, "field 'viewOtherTv'");
    target.viewOtherTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.goto_custom_layout, "field 'gotoCustomLayout'");
    target.gotoCustomLayout = (LinearLayout) view;
  }

  public static void reset(com.galletor.app.fragment.GotoCustomizedFragment target) {
    target.nameEt = null;
    target.phoneEt = null;
    target.emailEt = null;
    target.contentEt = null;
    target.sureBtn = null;
    target.viewOtherTv = null;
    target.gotoCustomLayout = null;
  }
}
