/*
 * Binds the views of the registration layout to RegisterFragment's package-private fields and
 * clears them again. inject looks up each id through the Finder and casts the view to the field's
 * declared type. reset sets the same eleven fields to null, so the fragment keeps no view
 * references once its view is gone. Both methods must name the same fields, and inject has to run
 * before any code reads them.
 */
package com.galletor.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.VerficationCodeBtn;

public class RegisterFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final RegisterFragment target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is not found in
        // source, so a layout missing any of these ids stops injection at that point.
        view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
        target.phoneEt = (EditText) view;
        view = finder.findRequiredView(source, R.id.vcode_btn, "field 'vcodeBtn'");
        target.vcodeBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.stepOneLayout, "field 'stepOneLayout'");
        target.stepOneLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.vcode_et, "field 'vcodeEt'");
        target.vcodeEt = (EditText) view;
        view = finder.findRequiredView(source, R.id.vcode_tv, "field 'verificationCodeButton'");
        // The vcode_tv view must be a VerficationCodeBtn in the layout; any other view type makes
        // this cast throw ClassCastException.
        target.verificationCodeButton = (VerficationCodeBtn) view;
        view = finder.findRequiredView(source, R.id.next_btn, "field 'nextBtn'");
        target.nextBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.stepTwoLayout, "field 'stepTwoLayout'");
        target.stepTwoLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.psw_et, "field 'pswEt'");
        target.pswEt = (EditText) view;
        view = finder.findRequiredView(source, R.id.psw_two_et, "field 'pswTwoEt'");
        target.pswTwoEt = (EditText) view;
        view = finder.findRequiredView(source, R.id.finish_btn, "field 'finishBtn'");
        target.finishBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.stepThreeLayout, "field 'stepThreeLayout'");
        target.stepThreeLayout = (LinearLayout) view;
    }

    public static void reset(RegisterFragment target) {
        target.phoneEt = null;
        target.vcodeBtn = null;
        target.stepOneLayout = null;
        target.vcodeEt = null;
        target.verificationCodeButton = null;
        target.nextBtn = null;
        target.stepTwoLayout = null;
        target.pswEt = null;
        target.pswTwoEt = null;
        target.finishBtn = null;
        target.stepThreeLayout = null;
    }
}
