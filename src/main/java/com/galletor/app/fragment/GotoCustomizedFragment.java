/*
 * Shows a customization request form with name, phone, email and free text, and posts it to the
 * server. The confirm button first validates the fields, then opens a list dialog whose chosen
 * status becomes the request type, then asks for confirmation before posting. The reply comes back
 * to handleMessage under REQUEST1. On success the returned CustomBean is kept and a share dialog
 * opens, and both of its buttons close the host activity.
 */
package com.galletor.app.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.activity.OtherCustomizedActivity;
import com.galletor.app.base.BaseFragment;
import com.galletor.app.bean.CustomBean;
import com.galletor.app.bean.ShareBean;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.ActivityManager;
import com.galletor.app.utils.ShareUtil;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.view.InquiryDialog;
import com.galletor.app.view.MessageDialog;

/**
 * 功能描述：去定制
 */
public class GotoCustomizedFragment extends BaseFragment {

    @InjectView(R.id.goto_custom_layout)
    LinearLayout gotoCustomLayout;
    @InjectView(R.id.name_et)
    EditText nameEt;
    @InjectView(R.id.phone_et)
    EditText phoneEt;
    @InjectView(R.id.email_et)
    EditText emailEt;
    @InjectView(R.id.content_et)
    EditText contentEt;
    @InjectView(R.id.sure_btn)
    Button sureBtn;
    @InjectView(R.id.view_other_tv)
    TextView viewOtherTv;
    /**
     * Request type sent as "type". It stays 0 until the list dialog reports a status, and each
     * later pick overwrites it.
     */
    int customType=0;
    /**
     * Result of the last successful submit. The share dialog reads its id, so it must be set
     * before that dialog's share button is pressed.
     */
    CustomBean customBean;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customized, container, false);
        context=getActivity();
        // Binding must come before setListener, which dereferences sureBtn and viewOtherTv.
        ButterKnife.inject(this, view);
        setListener();
        return view;
    }


    @Override
    public void initView(View view) {

    }



    @Override
    public void setListener() {
        sureBtn.setOnClickListener(this);
        viewOtherTv.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_btn:
                // Nothing opens when validation fails, because checkEmpty has already shown the
                // reason as a toast.
                if (checkEmpty()) {
                    MessageDialog messageDialog=new MessageDialog(context);
                    messageDialog.getCustomListDialog();
                    messageDialog.setMyDialogListener(new MessageDialog.MyDialogListener() {
                        @Override
                        public void DialogListene_btn_1(int status) {
                            // The status picked in the list dialog becomes customType, and only
                            // then is the confirm dialog shown. A submit therefore happens only
                            // through this listener.
                            customType=status;
                            showSureDialog();
                        }
                    });

                }

                break;
            case R.id.view_other_tv:
                ActivityManager.getManager().goTo(getActivity(),OtherCustomizedActivity.class);
                break;
        }
    }
    /**
     * 确认提交的对话框
     */
    private void showSureDialog() {
        // Title and message use the same string. Only the positive button leads to submitData;
        // cancel just dismisses.
        new InquiryDialog.Builder(getActivity())
                .setTitle(R.string.sure_submit)
                .setMessage(R.string.sure_submit)
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                )
                .setPositiveButton(R.string.sure,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                submitData();
                            }
                        }
                )
                .create().show();
    }
    /**
     * 定制成功后的分享对话框
     */
    private void showShareDialog() {
        new InquiryDialog.Builder(getActivity())
                .setTitle(R.string.custom_success)
                .setMessage(R.string.custom_success)
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Declining to share still closes the host activity, as sharing
                                // does below, so any successful submit ends on leaving this
                                // screen.
                                getActivity().finish();
                            }
                        }
                )
                .setPositiveButton(R.string.must_share,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ShareBean shareBean=new ShareBean();
                                // customBean was stored from the REQUEST1 reply before this dialog
                                // was shown. The description reuses the text typed into the
                                // content field.
                                shareBean.setId(customBean.getId());
                                shareBean.setType("7");
                                shareBean.setImageUrl(UrlPath.HTTP_CUSTOMSHARE_PIC );
                                shareBean.setDescription(getTextValue(contentEt));
                                shareBean.setLink(UrlPath.SERVER_ADDR);
                                shareBean.setTitle("我刚在齐天下定制了一个游学活动，户外游学天天约，快来齐天下定制专属你的游学活动吧！");
                                ShareUtil.doShare(getActivity().getApplicationContext(),shareBean);
                                getActivity().finish();
                            }
                        }
                )
                .create().show();
    }

    /**
     * 提交定制内容
     */
    private void submitData(){
        // Shows a progress dialog, then replaces paramMap with a fresh RequestParams holding the
        // five form values, so parameters from an earlier request are not carried over.
        showDialog("提交数据中...");
        paramMap=new RequestParams();
        paramMap.put("name",getTextValue(nameEt));
        paramMap.put("phone",getTextValue(phoneEt));
        paramMap.put("email",getTextValue(emailEt));
        paramMap.put("type",customType);
        paramMap.put("content",getTextValue(contentEt));
        // The reply is parsed as ResponseResult<CustomBean> and delivered back to handleMessage
        // tagged REQUEST1.
        requestPost(UrlPath.HTTP_ADD_MYCUSTOM,REQUEST1,new TypeToken<ResponseResult<CustomBean>>(){}.getType());
    }

    /**
     * Checks name, phone, email and content in that order and stops at the first failure, showing
     * one toast for it. For example, with a name filled in but phone "123", only the phone toast
     * appears and false is returned, even if the email is also invalid.
     */
    private boolean checkEmpty(){
        boolean isPass=false;
        if(StringUtil.isNull(getTextValue(nameEt))){
            ToastUtil.show(context,"请输入姓名");
        }else if(!StringUtil.isMobileNO(getTextValue(phoneEt))){
            ToastUtil.show(context,"请输入正确的手机号码");
        }else if(!StringUtil.isEmail(getTextValue(emailEt))){
            ToastUtil.show(context,"请输入正确的邮箱");
        }else if(StringUtil.isNull(getTextValue(contentEt))){
            ToastUtil.show(context,"请输入定制内容");
        }else{
            isPass=true;
        }
        return isPass;
    }
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case REQUEST1:
                ResponseResult<CustomBean> result=(ResponseResult<CustomBean>)msg.obj;
                // Only a result accepted by handleResult stores customBean and opens the share
                // dialog. Any other REQUEST1 reply does nothing more here.
                if(handleResult(result)){
                    customBean=result.getResult();
                    ToastUtil.show(context,"您的定制消息我们已成功接受！请耐心等候消息哦~~");
                    showShareDialog();
                }
                break;
        }
        return false;
    }
}
