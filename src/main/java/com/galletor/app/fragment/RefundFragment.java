/*
 * Collects a refund reason for one order and submits it. onCreate reads the order code from the
 * arguments. onCreateView injects the views, then wires up the submit button and a text watcher
 * that keeps a character counter in step with the reason box. The submit button sends the order
 * code and the reason once the reason is non-empty. A successful REQUEST1 reply shows a dialog
 * that closes only through its confirm button, which returns RESULT_OK with an isSuccess flag and
 * finishes the activity.
 */
package com.galletor.app.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.base.BaseFragment;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.view.CommonRuleInputView;
import com.galletor.app.view.InquiryDialog;

public class RefundFragment extends BaseFragment {

    @InjectView(R.id.feed_back_et)
    EditText feedBackEt;
    @InjectView(R.id.submit_btn)
    Button submitBtn;
    @InjectView(R.id.name_civ)
    CommonRuleInputView nameCiv;
    @InjectView(R.id.money_civ)
    CommonRuleInputView moneyCiv;
    CommonRuleInputView emailCiv;
    @InjectView(R.id.text_input_tv)
    TextView textInputTv;

    String orderCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // orderCode stays null when the fragment has no arguments, and submitData then sends
            // it as is.
            orderCode = args.getString("orderCode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refund, container, false);
        this.context = getActivity();
        ButterKnife.inject(this, view);
        initView(view);
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void setListener() {
        submitBtn.setOnClickListener(this);
        feedBackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit and shows the current length, e.g. a 12-character reason
                // shows 12/200字.
                textInputTv.setText(s.length() + "/200字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                if (checkEmpty()) {
                    submitData();
                }
                break;
        }
    }

    /**
     * Only the reason box is checked. An empty reason shows a toast and returns false, so no
     * request is sent.
     */
    private boolean checkEmpty() {
        boolean result = false;
        if (StringUtil.isNull(getTextValue(feedBackEt))) {
            ToastUtil.show(context, "请输入退款原因");
        } else {
            result = true;
        }
        return result;
    }

    private void submitData() {

        showDialog("提交申请中..");
        // A fresh RequestParams replaces the shared paramMap before this request's two parameters
        // are added. The reply returns through handleMessage as REQUEST1.
        paramMap = new RequestParams();
        paramMap.put("orderCode", orderCode);
        paramMap.put("remark", getTextValue(feedBackEt));
        requestPost(UrlPath.HTTP_REFUND, REQUEST1, new TypeToken<ResponseResult<String>>() {
        }.getType());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case REQUEST1:
                ResponseResult result = (ResponseResult) msg.obj;
                // The confirmation dialog opens only when handleResult accepts the reply;
                // otherwise the activity stays open.
                if (handleResult(result)) {
                    InquiryDialog dialog;
                    dialog = new InquiryDialog.Builder(getActivity()).setTitle(R.string.refund_success_tip).setPositiveButton(R.string.sure,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The flag goes into the activity's own launch intent, which
                                    // becomes the result data for the screen that started it.
                                    Intent intent = getActivity().getIntent();
                                    intent.putExtra("isSuccess", true);
                                    getActivity().setResult(Activity.RESULT_OK, intent);

                                    getActivity().finish();
                                }
                            }).create();
                    // Together these two settings block the back key and taps outside the dialog,
                    // so the confirm button is the only way to close it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                }
                break;
        }
        return false;
    }
}
