/*
 * Shows the amount of an order passed in the arguments and, when the weixinPayCiv item is tapped,
 * asks the server for prepay data for that order. The order must be in the arguments as
 * orderSignUp before the view is built, because initView reads its price. The reply, handled under
 * request code 1, is passed field by field to PayProvider.wxPay. The outcome comes back through
 * onActivityResult as a payMsgCode and a message.
 */
package com.galletor.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.base.BaseFragment;
import com.galletor.app.bean.OrderSignUp;
import com.galletor.app.bean.WeixinPay;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.NetUtil;
import com.galletor.app.utils.PayProvider;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.view.CommonItemView;

/**
 * 支付Fragment
 */
public class PayFragment extends BaseFragment {
    @InjectView(R.id.price_tv)
    TextView priceTv;
    @InjectView(R.id.weixin_pay_civ)
    CommonItemView weixinPayCiv;

    /**
     * Set in onCreate from the arguments; it stays null when there are none, and initView then
     * fails.
     */
    OrderSignUp orderSignUp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderSignUp = (OrderSignUp) bundle.getSerializable("orderSignUp");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        // context is set before the listener is attached, so payForWeixin and the reply handler
        // can use it.
        context = getActivity();

        // Injection must run before initView, which writes to priceTv.
        ButterKnife.inject(this, view);
        initView(view);
        setListener();

        return view;
    }

    @Override
    public void initView(View view) {
        // Appending an empty string turns the price into text.
        priceTv.setText(orderSignUp.getPrice() + "");
    }

    @Override
    public void setListener() {
        weixinPayCiv.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected fields once the view is gone, so they no longer hold the destroyed
        // views.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.weixin_pay_civ:
            payForWeixin();
            break;

        default:
            break;
        }
    }

    private void payForWeixin() {
        showDialog("请求中...");
        paramMap = new RequestParams();
        paramMap.put("orderNo", orderSignUp.getOrderCode());
        // The device's IP address and device id are sent with the order number.
        paramMap.put("ip", NetUtil.GetHostIp(context));
        paramMap.put("deviceInfo", NetUtil.getDeviceId(context));
        // Request code 1 matches the only case in handleMessage.
        requestPost(UrlPath.HTTP_GETWXPREPAYNO, 1, new TypeToken<ResponseResult<WeixinPay>>() {
        }.getType());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            ResponseResult result = (ResponseResult) msg.obj;
            if (handleResult(result)) {
                WeixinPay wxPay = (WeixinPay) result.getResult();
                ToastUtil.show(context, "正在跳转微信支付..");
                PayProvider.wxPay(getActivity(),wxPay.getPartnerid(),wxPay.getPrepayid(),wxPay.getNoncestr(),wxPay.getTimestamp()
                        ,wxPay.getPackage_str(),wxPay.getSign());
            }
            break;
        }
        // Returns false in every case and never passes messages on to the base handler.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ToastUtil.show(context, "支付回来了");
        if (data != null) {
            // -999 marks a result without payMsgCode: 0 means success, any other code is a failure
            // shown with payMsgStr, and a missing code shows neither toast.
            int payMsgCode = data.getIntExtra("payMsgCode", -999);
            String payErrStr = data.getStringExtra("payMsgStr");
            if (payMsgCode == 0) {
                ToastUtil.show(context, "支付成功");
            } else if (payMsgCode != -999){
                ToastUtil.show(context, "支付失败"+",reson:" +payErrStr);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
