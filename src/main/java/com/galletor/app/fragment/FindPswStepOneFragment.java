/*
 * First step of password recovery. The user enters a phone number, asks for an SMS code, and then
 * sends the number and code to be verified. Getting a code (REQUEST1) starts the button's
 * countdown. A verified code (REQUEST2) stops it and opens the UPDATE_FIND_PSW page for a result,
 * passing the phone number along. When that page returns OK with data, this host activity finishes
 * too, ending the flow.
 */
package com.galletor.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.base.BaseFragment;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.utils.UIHelper;
import com.galletor.app.view.VerficationCodeBtn;

public class FindPswStepOneFragment extends BaseFragment {

    @InjectView(R.id.phone_et)
    EditText phoneEt;
    @InjectView(R.id.vcode_btn)
    VerficationCodeBtn vcodeBtn;
    @InjectView(R.id.vcode_et)
    EditText vcodeEt;
    @InjectView(R.id.sure_btn)
    Button sureBtn;

    /**
     * Static factory that takes no arguments.
     */
    public static Fragment newInstance() {
        return new FindPswStepOneFragment();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_findpsw_stepone, container, false);
        // Views are bound before initView and setListener, which use vcodeBtn and sureBtn.
        ButterKnife.inject(this, view);
        context = getActivity();
        initView(view);
        setListener();
        return view;
    }

    @Override
    public void setListener() {
        sureBtn.setOnClickListener(this);
        vcodeBtn.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopped here, before ButterKnife.reset sets vcodeBtn to null.
        vcodeBtn.stopCountDown();
        ButterKnife.reset(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_btn://确定
                // The code is sent with the phone number as entered now, which may differ from the
                // number the code was requested for.
                if (check()) {
                    showDialog("验证验证码中...");
                    paramMap = new RequestParams();
                    paramMap.put("code", getTextValue(vcodeEt));
                    paramMap.put("account", getTextValue(phoneEt));
                    requestPost(UrlPath.HTTP_VALID_CODE, REQUEST2, new TypeToken<ResponseResult<String>>() {
                    }.getType());
                }
                break;
            case R.id.vcode_btn://获取验证码
                getVcode();
                break;
        }
    }

    /**
     * 检验数据
     */
    private boolean check() {
        if (!StringUtil.isMobileNO(getTextValue(phoneEt))) {
            ToastUtil.show(context, "请输入正确的手机号码");
            return false;
        }

        if (StringUtil.isNull(getTextValue(vcodeEt))) {
            ToastUtil.show(context, "请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * 获取验证码
     */
    private void getVcode() {
        // The phone number is checked here on its own, so a code can be requested before any code
        // has been typed.
        if (!StringUtil.isMobileNO(getTextValue(phoneEt))) {
            ToastUtil.show(context, "请输入正确的手机号码");
        } else {
            showDialog("获取短信验证码中...");
            paramMap = new RequestParams();
            paramMap.put("account", getTextValue(phoneEt));
            requestPost(UrlPath.HTTP_GET_VALIDCODE, REQUEST1, new TypeToken<ResponseResult<String>>() {
            }.getType());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        ResponseResult result;
        switch (msg.what) {
            case REQUEST1:
                result = (ResponseResult) msg.obj;
                if (handleResult(result)) {
                    ToastUtil.show(context, "请等待接受验证码");
                    // The countdown starts only after the server accepts the request, not when the
                    // button is tapped.
                    vcodeBtn.startCountDown();
                }
                break;
            case REQUEST2:
                result = (ResponseResult) msg.obj;
                if (handleResult(result)) {
                    ToastUtil.show(context, "验证成功");
                    // The countdown is stopped before leaving, because the next page may return to
                    // this screen.
                    vcodeBtn.stopCountDown();
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", getTextValue(phoneEt));
                    // Request code 1 here is matched in onActivityResult.
                    UIHelper.showSimpleBackForResult(this, 1, SimpleBackPage.UPDATE_FIND_PSW, bundle);
                }
                break;
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK go to super unchanged and do nothing else here.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        switch (requestCode) {
            case 1:
                // An OK result with null data leaves this screen open.
                if (data != null) {
                    getActivity().finish();
                }
                break;
        }
        // Reached after an OK result, so super sees every result whatever its code.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
