/*
 * Changes a password by sending the current one together with the new one. onCreateView inflates
 * the layout, binds the views with ButterKnife, and then wires the confirm button, which must come
 * after binding. A click validates the three fields with check and posts them. On a successful
 * reply, handleMessage shows a toast and closes the activity without returning a result.
 */
package com.galletor.app.fragment;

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
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.ToastUtil;

public class UpdatePswFragment extends BaseFragment {
    @InjectView(R.id.current_psw_et)
   EditText currentPswEt;
   @InjectView(R.id.item_line)
   View itemLine;
   @InjectView(R.id.new_psw_et)
   EditText newPswEt;
   @InjectView(R.id.new_psw_two_et)
   EditText newPswTwoEt;
   @InjectView(R.id.sure_btn)
   Button sureBtn;

    public static Fragment newInstance() {
        return new UpdatePswFragment();
    }

    @Override
    public void initView(View view) {
        super.initView(view);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable  ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_updatepsw, container, false);
        // Binding must come before setListener below, which uses sureBtn.
        ButterKnife.inject(this, view);
        context = getActivity();
        initView(view);
        setListener();
        return view;
    }

    @Override
    public void setListener() {
       sureBtn.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.sure_btn://从新保存
                if(check()){
                    showDialog("修改中...");
                    paramMap=new RequestParams();
                    // The current password is sent as "password" and the new one as "newPassword";
                    // the confirmation copy is only checked on the device.
                    paramMap.put("password",getTextValue(currentPswEt));
                    paramMap.put("newPassword",getTextValue(newPswEt));
                    requestPost(UrlPath.HTTP_EDIT_PASSWORD, REQUEST1, new TypeToken<ResponseResult<String>>() {}.getType());
                }
                break;
        }
    }

    /**
     * Rules run in order and only the first failure is shown as a toast; e.g. with a filled
     * current password, a new password "abc" (3 characters) stops at the length rule. The two new
     * fields must match, but the new password is not compared with the current one.
     */
    private boolean check(){
        boolean flag=false;
        if(StringUtil.isNull(getTextValue(currentPswEt))){
            ToastUtil.show(context,"请输入当前密码");
        }else if(StringUtil.isNull(getTextValue(newPswEt))){
            ToastUtil.show(context,"请输入新密码");
        }else if(getTextValue(newPswEt).length()<6){
            ToastUtil.show(context,"新密码长度为6-32位，请重新输入");
        }else if(StringUtil.isNull(getTextValue(newPswTwoEt))){
            ToastUtil.show(context,"请再次输入新密码");
        }else if(!getTextValue(newPswTwoEt).equals(getTextValue(newPswEt))){
            ToastUtil.show(context,"两次输入密码不一样，请重新输入");
        }else{
            flag=true;
        }
        return flag;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case REQUEST1://修改密码结果
                ResponseResult mResponseResult = (ResponseResult) msg.obj;
                if (handleResult(mResponseResult)) {
                    ToastUtil.show(context,"恭喜修改密码成功");
                   // On failure nothing here closes the screen, so the user can correct the input
                   // and try again.
                   getActivity().finish();
                }
                break;
        }
        // Always returns false, also after a handled REQUEST1.
        return false;
    }
}
