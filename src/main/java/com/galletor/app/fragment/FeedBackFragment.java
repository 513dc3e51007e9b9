/*
 * Screen for submitting user feedback. When it loads, it fetches a list of feedback types from the
 * server, shows them in a pick-list dialog, and reveals the form once that list arrives. On submit
 * it checks the chosen type, the message text, a required mobile number and an optional email,
 * then posts them together with WeChat and QQ contacts. Replies arrive in handleMessage, keyed by
 * REQUEST1 for the submit and REQUEST2 for the type list. The shared fields feedBackTypeList,
 * feedBackTypeAdapter and type link the dialog, the validation and the submit.
 */
package com.galletor.app.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.adapter.FeedBackTypeAdapter;
import com.galletor.app.base.BaseViewFragment;
import com.galletor.app.bean.FeedBackType;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.view.CommonItemView;
import com.galletor.app.view.CommonRuleInputView;
import com.galletor.app.view.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedBackFragment extends BaseViewFragment {

    @InjectView(R.id.feed_back_et)
    EditText feedBackEt;
    @InjectView(R.id.submit_btn)
    Button submitBtn;
    @InjectView(R.id.feed_backtype_cv)
    CommonItemView feedBacktypeCv;
    @InjectView(R.id.phone_civ)
    CommonRuleInputView phoneCiv;
    @InjectView(R.id.email_civ)
    CommonRuleInputView emailCiv;
    @InjectView(R.id.weixin_civ)
    CommonRuleInputView weixinCiv;
    @InjectView(R.id.qq_civ)
    CommonRuleInputView qqCiv;
    @InjectView(R.id.feed_back_layout)
    LinearLayout feedBackLayout;

    /**
     * Filled only by the REQUEST2 reply. The dialog, the adapter and submitData all read this same
     * list instance.
     */
    List<FeedBackType> feedBackTypeList = new ArrayList<FeedBackType>();

    private FeedBackTypeAdapter feedBackTypeAdapter;

    /**
     * Index into feedBackTypeList of the selected type. It stays -1 until checkEmpty finds a
     * checked entry.
     */
    int type = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Context is set before initView and setListener run, because the toasts and the dialog
        // use it.
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        context = getActivity();
        ButterKnife.inject(this, view);
        initView(view);
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {
        // Created before super.initView so that it already exists when a REQUEST2 reply calls
        // addData on it.
        feedBackTypeAdapter = new FeedBackTypeAdapter();
        super.initView(view);
    }

    @Override
    protected void requestData() {
        // Asks for the dictionary entries with code 1009. The reply is parsed as a list of
        // FeedBackType and comes back under REQUEST2.
        paramMap = new RequestParams();
        paramMap.put("typeCode", 1009);
        requestGet(UrlPath.HTTP_GETDICTS, REQUEST2, new TypeToken<ResponseResult<List<FeedBackType>>>() {
        }.getType());
    }

    @Override
    public void setListener() {
        submitBtn.setOnClickListener(this);
        feedBacktypeCv.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feed_backtype_cv:
                // The dialog shows feedBackTypeList through the shared adapter. The picked
                // position only changes the label shown here, and the submitted type is later
                // taken from the entries' isCheck flags.
                MessageDialog messageDialog = new MessageDialog(context);
                messageDialog.getFeedbackTypeListDialog(feedBackTypeList, feedBackTypeAdapter);
                messageDialog.setMyDialogListener(new MessageDialog.MyDialogListener() {
                    @Override
                    public void DialogListene_btn_1(int positon) {
                        feedBacktypeCv.setItemContent(feedBackTypeList.get(positon).getName());
                    }
                });
                break;
            case R.id.submit_btn:
                if (checkEmpty()) {
                    submitData();
                }
                break;
        }
    }

    /**
     * Runs only after checkEmpty returns true, so type is a valid index. The entry's value is
     * sent, not its displayed name.
     */
    private void submitData() {
        showDialog("提交中");
        paramMap = new RequestParams();
        paramMap.put("type", feedBackTypeList.get(type).getValue());
        paramMap.put("content", getTextValue(feedBackEt));
        paramMap.put("phone", phoneCiv.getItemContent());
        paramMap.put("email", emailCiv.getItemContent());
        paramMap.put("weixin", weixinCiv.getItemContent());
        paramMap.put("qq", qqCiv.getItemContent());
        // Forces a multipart body even though every field is plain text.
        paramMap.setForceMultipartEntityContentType(true);
        requestPost(UrlPath.HTTP_FEEDBACK, REQUEST1, new TypeToken<ResponseResult<String>>() {
        }.getType());
    }


    /**
     * Fails on the first problem and shows a message for it, so the user sees one error at a time.
     */
    private boolean checkEmpty() {

        // If several entries are checked, the last one wins. For example, with entries 0 and 2
        // checked, type becomes 2.
        for (int i = 0; i < feedBackTypeList.size(); i++) {
            if (feedBackTypeList.get(i).isCheck()) {
                type = i;
            }
        }

        if (type == -1) {
            ToastUtil.show(context, "请选择反馈类型");
            return false;
        }

        if (StringUtil.isNull(getTextValue(feedBackEt))) {
            ToastUtil.show(context, "请输入反馈意见");
            return false;
        }

        // The phone number is required and must pass the mobile format check.
        if (!StringUtil.isMobileNO(phoneCiv.getItemContent())) {
            ToastUtil.show(context, "请输入正确的手机号码");
            return false;
        }

        // Email is optional: an empty value passes, and a non-empty one must be a valid address.
        // WeChat and QQ are not checked.
        if (!StringUtil.isNull(emailCiv.getItemContent()) && !StringUtil.isEmail(emailCiv.getItemContent())) {
            ToastUtil.show(context, "请输入正确的邮箱号码");
            return false;
        }
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        ResponseResult result;
        switch (msg.what) {
            case REQUEST1:
                result = (ResponseResult) msg.obj;
                // A successful submit closes the whole host activity.
                if (handleResult(result)) {
                    ToastUtil.show(context, "提交成功");
                    getActivity().finish();
                }
                break;
            case REQUEST2:
                result = (ResponseResult) msg.obj;
                // This branch uses handleErrorResult rather than handleResult. The form stays
                // hidden until the type list loads.
                if (handleErrorResult(result)) {
                    feedBackLayout.setVisibility(View.VISIBLE);
                    // The cast matches the TypeToken given in requestData. Entries replace any that
                    // an earlier view of this fragment loaded.
                    List<FeedBackType> feedBackTypes = (List<FeedBackType>) result.getResult();
                    feedBackTypeList.clear();
                    feedBackTypeList.addAll(feedBackTypes);
                    feedBackTypeAdapter.addData(feedBackTypeList);
                }
        }

        // Returning false reports the message as not consumed for both request codes.
        return false;
    }
}
