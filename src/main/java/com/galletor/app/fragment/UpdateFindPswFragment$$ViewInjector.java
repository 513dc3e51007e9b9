/*
 * Binds the three password-reset views of UpdateFindPswFragment to its fields by resource id, and
 * reset clears those fields again.
 */
package com.galletor.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.galletor.app.R;

public class UpdateFindPswFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galletor.app.fragment.UpdateFindPswFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and its error message names the
    // field.
    view = finder.findRequiredView(source, R.id.new_psw_et, "field 'newPswEt'");
    target.newPswEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.new_psw_two_et, "field 'newPswTwoEt'");
    target.newPswTwoEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.sure_btn, "field 'sureBtn'");
    target.sureBtn = (Button) view;
  }

  public static void reset(com.galletor.app.fragment.UpdateFindPswFragment target) {
    target.newPswEt = null;
    target.newPswTwoEt = null;
    target.sureBtn = null;
  }
}
