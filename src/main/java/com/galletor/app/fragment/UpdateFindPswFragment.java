/*
 * Sets a new password for the account whose phone number arrives in the arguments. onCreateView
 * inflates the layout, binds the views, and only then wires the confirm button, so sureBtn is
 * already set when it is used. A click runs check and posts the account with the new password. On
 * success, handleMessage passes RESULT_OK with an updateSuccess flag back to the calling activity
 * and closes it.
 */
package com.galletor.app.fragment;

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
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.ToastUtil;

public class UpdateFindPswFragment extends BaseFragment{
    @InjectView(R.id.new_psw_et)
    EditText newPswEt;
    @InjectView(R.id.new_psw_two_et)
    EditText newPswTwoEt;
    @InjectView(R.id.sure_btn)
    Button sureBtn;

    /**
     * Account sent with the reset request; it stays null when the fragment has no arguments.
     */
    String phone;

    public static Fragment newInstance() {
        return new UpdateFindPswFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        if(bundle!=null){
            // Read with getSerializable, so the caller must put the phone under "phone" as a
            // Serializable; a String qualifies.
            phone= (String) bundle.getSerializable("phone");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable  ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_updatefindpsw, container, false);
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
        // Nulls the bound views so the fragment keeps no references to its destroyed layout.
        ButterKnife.reset(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.sure_btn://从新保存
                // No dialog is shown and nothing is sent unless every rule in check passes.
                if(check()){
                    showDialog("修改中...");
                    paramMap=new RequestParams();
                    paramMap.put("account",phone);
                    paramMap.put("password",getTextValue(newPswEt));
                    requestPost(UrlPath.HTTP_RESETPWD, REQUEST1, new TypeToken<ResponseResult<String>>() {}.getType());
                }
                break;
        }
    }

    /**
     * Checks the rules in order and shows a toast only for the first one that fails; e.g. a
     * 5-character new password stops at the length rule, and the confirmation field is not
     * examined.
     */
    private boolean check(){
        boolean flag=false;
        if(StringUtil.isNull(getTextValue(newPswEt))){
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
                    // The activity's own launching intent is reused as the result data and carries
                    // updateSuccess=true.
                    Intent intent = getActivity().getIntent();
                    intent.putExtra("updateSuccess", true);
                    getActivity().setResult(getActivity().RESULT_OK,intent);
                    getActivity().finish();
                }
                break;
        }
        // Returns false for every message, including REQUEST1 after it has been handled.
        return false;
    }
}
