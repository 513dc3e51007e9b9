/*
 * Binds the five change-password views of UpdatePswFragment, including a plain divider View, to
 * its fields by resource id, and reset nulls every one of them.
 */
package com.galletor.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.galletor.app.R;

public class UpdatePswFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galletor.app.fragment.UpdatePswFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_psw_et, "field 'currentPswEt'");
    target.currentPswEt = (EditText) view;
    // itemLine is assigned without a cast because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.item_line, "field 'itemLine'");
    target.itemLine = view;
    view = finder.findRequiredView(source, R.id.new_psw_et, "field 'newPswEt'");
    target.newPswEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.new_psw_two_et, "field 'newPswTwoEt'");
    target.newPswTwoEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.sure_btn, "field 'sureBtn'");
    target.sureBtn = (Button) view;
  }

  /**
   * Nulls each bound field, as ButterKnife.reset does when the fragment's view is destroyed.
   */
  public static void reset(com.galletor.app.fragment.UpdatePswFragment target) {
    target.currentPswEt = null;
    target.itemLine = null;
    target.newPswEt = null;
    target.newPswTwoEt = null;
    target.sureBtn = null;
  }
}
