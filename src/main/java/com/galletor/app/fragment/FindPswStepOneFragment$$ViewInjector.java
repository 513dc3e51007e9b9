/*
 * Binds FindPswStepOneFragment's four annotated views from a source, and nulls them on reset.
 */
package com.galletor.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.VerficationCodeBtn;

public class FindPswStepOneFragment$$ViewInjector {
  /**
   * There is no base injector call here, because this fragment extends BaseFragment. Each lookup
   * is required, so a missing id fails at inject time.
   */
  public static void inject(ButterKnife.Finder finder, final com.galletor.app.fragment.FindPswStepOneFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.vcode_btn, "field 'vcodeBtn'");
    target.vcodeBtn = (VerficationCodeBtn) view;
    view = finder.findRequiredView(source, R.id.vcode_et, "field 'vcodeEt'");
    target.vcodeEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.sure_btn, "field 'sureBtn'");
    target.sureBtn = (Button) view;
  }

  public static void reset(com.galletor.app.fragment.FindPswStepOneFragment target) {
    // After this vcodeBtn is null, so onDestroyView stops its countdown before calling reset.
    target.phoneEt = null;
    target.vcodeBtn = null;
    target.vcodeEt = null;
    target.sureBtn = null;
  }
}
