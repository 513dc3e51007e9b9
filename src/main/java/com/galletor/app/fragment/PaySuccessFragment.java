/*
 * Shows the participant sign-up forms for a paid order and submits them. onCreate takes the
 * OrderSignUp from the arguments, and initView prepares the adapter and one blank SignUpForm per
 * signed-up participant. The REQUEST1 reply to requestData's activity-id query gives the forms
 * extension fields and a default papers type, then attaches them to the list. The connect link
 * opens a contact picker for the forms that getSelectCount finds incomplete, and onActivityResult
 * copies the chosen contacts into those positions through indexList. The submit button runs
 * checkEmpty, which serializes the forms into jsonArray, and then submitData posts them; a
 * successful REQUEST2 reply finishes the activity with RESULT_OK.
 */
package com.galletor.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.adapter.CardTypeAdapter;
import com.galletor.app.adapter.SignUpListAdapter;
import com.galletor.app.base.BaseViewFragment;
import com.galletor.app.bean.CardType;
import com.galletor.app.bean.ConnectBean;
import com.galletor.app.bean.OrderSignUp;
import com.galletor.app.bean.ResultBean;
import com.galletor.app.bean.SignUpForm;
import com.galletor.app.bean.SignUpFormExtend;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.http.JsonParseUtils;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.utils.UIHelper;
import com.galletor.app.view.MessageDialog;
import com.galletor.app.view.MultiListView;

import java.util.ArrayList;
import java.util.List;

public class PaySuccessFragment extends BaseViewFragment {

    @InjectView(R.id.scrollView_view)
    PullToRefreshScrollView scrollViewView;
    @InjectView(R.id.pay_success_listview)
    MultiListView paySuccessListview;
    @InjectView(R.id.submit_btn)
    Button submitBtn;
    @InjectView(R.id.orderCode_tv)
    TextView orderCodeTv;
    @InjectView(R.id.payresult_layout)
    LinearLayout payresultLayout;
    @InjectView(R.id.connect_tv)
    TextView connectTv;

    /**
     * Extension fields from the activity-id reply. handFormList appends to this list with addAll,
     * and no shown code clears it.
     */
    private List<SignUpFormExtend> signUpFormExtends = new ArrayList<>();
    /**
     * One form per signed-up participant, created in initView. The list adapter, validation,
     * contact filling and submission all read from this list.
     */
    private List<SignUpForm> signUpForms = new ArrayList<>();
    private List<CardType> cardTypeList;
    private SignUpListAdapter signUpListAdapter;
    /**
     * Positions in signUpForms that the last getSelectCount run found incomplete. onActivityResult
     * writes the i-th returned contact into signUpForms.get(indexList.get(i)).
     */
    private List<Integer> indexList = new ArrayList<Integer>();

    private CardTypeAdapter cardTypeAdapter;

    OrderSignUp orderSignUp;
    String actId;
    int signCount;

    /**
     * Serialized forms. Only a passing checkEmpty sets this value, and submitData sends it as the
     * ps parameter.
     */
    private String jsonArray;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // initView, requestData and submitData all dereference orderSignUp, so the fragment
            // needs this argument before its view is created.
            orderSignUp = (OrderSignUp) args.getSerializable("orderSignUp");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_success, container, false);
        this.context = getActivity();
        ButterKnife.inject(this, view);
        initView(view);
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {
        // When the fragment is opened from the order list, the payment-result panel is hidden and
        // the connect link takes focus.
        if (orderSignUp.isFromOrderList()) {
            payresultLayout.setVisibility(View.GONE);
            connectTv.setFocusable(true);
            connectTv.setFocusableInTouchMode(true);
            connectTv.requestFocus();//请求焦点
        } else {
            payresultLayout.setVisibility(View.VISIBLE);
        }
        // One card-type list backs both the picker dialog's adapter and the form list adapter, so
        // a picked position maps straight to cardTypeList.get(position).
        cardTypeList = UserInfoDao.instance(context).getUseCardTypeJson();
        cardTypeAdapter = new CardTypeAdapter();
        cardTypeAdapter.addData(cardTypeList);
        orderCodeTv.setText("订单号:" + orderSignUp.getOrderCode());
        signUpListAdapter = new SignUpListAdapter(context, cardTypeList);
        signUpListAdapter.setDoSignupInterface(new SignUpListAdapter.DoSignupInterface() {
            @Override
            public void setSignUp(final int formPosition) {
                MessageDialog messageDialog = new MessageDialog(context);
                messageDialog.getCardTypeListDialog(cardTypeList, cardTypeAdapter);
                messageDialog.setMyDialogListener(new MessageDialog.MyDialogListener() {
                    @Override
                    public void DialogListene_btn_1(int cardTypePosition) {
                        // formPosition is a row position in the adapter's data, which handFormList
                        // fills from signUpForms. The chosen card type's value is stored as text,
                        // e.g. a value of 1 becomes "1".
                        signUpListAdapter.getData().get(formPosition).setPapersType("" + cardTypeList.get(cardTypePosition).getValue());
                        signUpListAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // Creates signCount blank forms. A count of zero leaves the list empty, so no rows are
        // shown and checkEmpty passes without checking anything.
        signCount = orderSignUp.getCount();
        for (int i = 0; i < signCount; i++) {
            signUpForms.add(new SignUpForm());
        }

        // The base initView runs last, after the adapter and the blank forms exist; handFormList
        // reads both when the REQUEST1 reply arrives.
        super.initView(view);
    }

    @Override
    protected void requestData() {
        // A fresh RequestParams replaces the shared paramMap, so parameters from an earlier
        // request are not sent again.
        paramMap = new RequestParams();
        paramMap.put("activityId", orderSignUp.getActId());
        // The reply comes back through handleMessage under REQUEST1 and is parsed as
        // ResponseResult<ResultBean>; its data list holds the extension fields.
        requestGet(UrlPath.HTTP_GETBYACTIVITYID, REQUEST1, new TypeToken<ResponseResult<ResultBean>>() {
        }.getType());
    }

    @Override
    public void setListener() {
        submitBtn.setOnClickListener(this);
        connectTv.setOnClickListener(this);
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
            case R.id.connect_tv:
                int count = getSelectCount();
                // Zero means every form already has at least five of its six fields filled, so
                // there is no form to receive a contact.
                if (count == 0) {
                    ToastUtil.show(getActivity(), "信息已经填写完毕，不能选择");
                } else {
                    Bundle bundle = new Bundle();
                    // selectCount tells the contact list how many contacts may be picked. Request
                    // code 1 routes the pick back to case 1 of onActivityResult.
                    bundle.putSerializable("BUNDLE_SHOW_TITLE", false);
                    bundle.putSerializable("selectCount", count);
                    UIHelper.showSimpleBackForResult(this, 1, SimpleBackPage.MY_CONNECT_LIST, bundle);
                }
                break;
        }
    }

    /**
     * Counts forms that have fewer than five of their six fields non-empty and records their
     * positions in indexList, which it clears first. For example, three forms with 6, 3 and 4
     * filled fields give a return value of 2 and leave indexList as [1, 2].
     */
    public int getSelectCount() {
        int count = 0;
        indexList.clear();
        if (StringUtil.isListNoNull(signUpForms)) {
            for (int i = 0; i < signUpForms.size(); i++) {
                int chileCount = 0;
                if (!StringUtil.isNull(signUpForms.get(i).getName())) {
                    chileCount++;
                }
                if (!StringUtil.isNull(signUpForms.get(i).getPhone())) {
                    chileCount++;
                }
                if (!StringUtil.isNull(signUpForms.get(i).getPapersType())) {
                    chileCount++;
                }
                if (!StringUtil.isNull(signUpForms.get(i).getPapersNum())) {
                    chileCount++;
                }
                if (!StringUtil.isNull(signUpForms.get(i).getUrgentName())) {
                    chileCount++;
                }
                if (!StringUtil.isNull(signUpForms.get(i).getUrgentPhone())) {
                    chileCount++;
                }
                // A form with five or six filled fields is left out, so only forms missing two or
                // more fields are offered for contact filling.
                if (chileCount < 5) {
                    count++;
                    indexList.add(i);
                }
            }
        }
        return count;
    }

    /**
     * Sends the jsonArray that checkEmpty has just set, together with the order id, order code and
     * activity id. The reply arrives as REQUEST2.
     */
    private void submitData() {
        showDialog("提交中...");
        paramMap = new RequestParams();
        paramMap.put("ps", jsonArray);
        paramMap.put("orderId", orderSignUp.getOrderId());
        paramMap.put("orderCode", orderSignUp.getOrderCode());
        paramMap.put("activityId", orderSignUp.getActId());
        requestPost(UrlPath.HTTP_ACT_ADD_ALL, REQUEST2, new TypeToken<ResponseResult<String>>() {
        }.getType());
    }

    /**
     * Checks each form's fields in this order: name, phone, papers type, papers number, emergency
     * name, emergency phone. The first failure shows one toast and stops the whole scan, so only
     * one message appears at a time. Both phone fields must pass isMobileNO, while the other
     * fields only need to be non-empty. When every form passes, all forms are serialized into
     * jsonArray.
     */
    private boolean checkEmpty() {
        boolean result = true;
        if (StringUtil.isListNoNull(signUpForms)) {
            for (SignUpForm signUpForm : signUpForms) {
                if (StringUtil.isNull(signUpForm.getName())) {
                    ToastUtil.show(context, "请输入参与者姓名");
                    result = false;
                    break;
                } else if (!StringUtil.isMobileNO(signUpForm.getPhone())) {
                    ToastUtil.show(context, "请输入正确的参与人电话");
                    result = false;
                    break;
                } else if (StringUtil.isNull(signUpForm.getPapersType())) {
                    ToastUtil.show(context, "请选择参与人证件类型");
                    result = false;
                    break;
                } else if (StringUtil.isNull(signUpForm.getPapersNum())) {
                    ToastUtil.show(context, "请选择参与人证件号码");
                    result = false;
                    break;
                } else if (StringUtil.isNull(signUpForm.getUrgentName())) {
                    ToastUtil.show(context, "请输入正确的紧急联系人姓名");
                    result = false;
                    break;
                } else if (!StringUtil.isMobileNO(signUpForm.getUrgentPhone())) {
                    ToastUtil.show(context, "请输入正确的紧急联系人电话");
                    result = false;
                    break;
                }
            }
        }
        if (result) {
            jsonArray = JsonParseUtils.tranferSrt(signUpForms);
        }
        return result;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case REQUEST1:
                handFormList(msg);
                break;
            case REQUEST2:
                // The success toast, the result and finishing the activity all happen only when
                // handleResult accepts the reply; otherwise the forms stay on screen.
                ResponseResult result = (ResponseResult) msg.obj;
                if (handleResult(result)) {
                    ToastUtil.show(context, "报名成功");
                    // The success flag is written into the activity's own launch intent, which
                    // then becomes the result data for the screen that started it.
                    Intent intent = getActivity().getIntent();
                    intent.putExtra("success", true);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
                break;
        }
        return false;
    }

    /**
     * Returns true for an error reply, which is when handleErrorResult returns false.
     * handleMessage ignores this return value.
     */
    private boolean handFormList(Message msg) {
        boolean isError = false;
        ResponseResult result = (ResponseResult) msg.obj;
        if (!handleErrorResult(result)) {
            isError = true;
        } else if (scrollViewView != null) {
            // The views are null after ButterKnife.reset; a reply arriving then shows nothing.
            scrollViewView.onRefreshComplete();
            // After the load, the pull gesture is stopped and then disabled, so the fetched forms
            // cannot be pulled to refresh again.
            scrollViewView.setMode(PullToRefreshBase.Mode.DISABLED);
            ResultBean resultBean = (ResultBean) result.getResult();
            signUpFormExtends.addAll(resultBean.getDataList());
            // Extension fields are attached only when the reply listed some, and each form is
            // passed the same list.
            if (StringUtil.isListNoNull(signUpFormExtends)) {
                for (SignUpForm signUpForm : signUpForms) {
                    signUpForm.setExtendValueList(signUpFormExtends);
                }
            }
            paySuccessListview.setAdapter(signUpListAdapter);
            for (SignUpForm signUpForm : signUpForms) {
                // Every form's papers type starts as the first card type's value in text form, so
                // the picker only has to change it.
                signUpForm.setPapersType("" + cardTypeList.get(0).getValue());
            }
            signUpListAdapter.addData(signUpForms);
        }
        return isError;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        // The picker returns ConnectBean items under the connect extra. The i-th
                        // item is written into the form at indexList.get(i), so indexList from the
                        // last getSelectCount decides which form each contact fills. For example,
                        // with indexList [0, 2] and two contacts, forms 0 and 2 are filled and
                        // form 1 is left unchanged.
                        ArrayList<ConnectBean> list = (ArrayList<ConnectBean>) data.getSerializableExtra("connect");
                        for (int i = 0; i < list.size(); i++) {
                            SignUpForm signUpForm = signUpForms.get(indexList.get(i));
                            signUpForm.setName(list.get(i).getName());
                            signUpForm.setPhone(list.get(i).getPhone());
                            signUpForm.setPapersNum(list.get(i).getPapersNum());
                            // The papers type is stored as text, as elsewhere in this fragment.
                            signUpForm.setPapersType("" + list.get(i).getPapersType());
                            signUpForm.setUrgentName(list.get(i).getUrgentName());
                            signUpForm.setUrgentPhone(list.get(i).getUrgentPhone());
                            signUpListAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }
}
