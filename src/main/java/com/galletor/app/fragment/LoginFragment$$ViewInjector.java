/*
 * Binds the login screen's views to the fields of a LoginFragment and clears them again. inject
 * looks up each view by its resource id in source through the finder and casts it to the field's
 * widget type. reset sets the same eight fields back to null, so the two methods must list the
 * same fields.
 */
package com.galletor.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galletor.app.R;

public class LoginFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galletor.app.fragment.LoginFragment target, Object source) {
    View view;
    // This is a required lookup: the quoted field name labels the failure if the id is not found
    // in source.
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.vcode_et, "field 'vcodeEt'");
    target.vcodeEt = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.loginBtn = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.weixin_rb, "field 'weixinRb'");
    target.weixinRb = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.qq_rb, "field 'qqRb'");
    target.qqRb = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.weibo_rb, "field 'weiboRb'");
    target.weiboRb = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.psw_layout, "field 'pswLayout'");
    target.pswLayout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.find_psw_btn, "field 'findPswBtn'");
    target.findPswBtn = (android.widget.TextView) view;
  }

  public static void reset(com.galletor.app.fragment.LoginFragment target) {
    target.phoneEt = null;
    target.vcodeEt = null;
    target.loginBtn = null;
    target.weixinRb = null;
    target.qqRb = null;
    target.weiboRb = null;
    target.pswLayout = null;
    target.findPswBtn = null;
  }
}
