/*
 * Shows the total price of a signed-up order and lets the user pay it through WeChat Pay or
 * Alipay. A tap on either item posts the order code and device IP, and the reply is handled in
 * handleMessage under the matching message constant. WeChat prepay fields are handed to
 * PayProvider.wxPay, and a WeChat outcome is read in onNewIntent from a payMsgCode extra. The
 * Alipay order string is paid with the Alipay SDK on a worker thread, whose result comes back as
 * SDK_PAY_FLAG. The orderSignUp read in initData is used by every later step.
 */
package com.galletor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.base.BaseActivity;
import com.galletor.app.bean.AliPayBean;
import com.galletor.app.bean.OrderSignUp;
import com.galletor.app.bean.PayResult;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.bean.WeixinPay;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.NetUtil;
import com.galletor.app.utils.PayProvider;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.utils.UIHelper;
import com.galletor.app.view.CommonItemView;
import com.galletor.app.view.TitleView;

public class PayActivity extends BaseActivity {
    // 消息类型
    private static final int HTTP_GETWXPREPAYNO = 1;
    /**
     * Each constant is the msg.what of one kind of reply: the two HTTP ones are passed to
     * requestPost, and SDK_PAY_FLAG is set by the Alipay worker thread.
     */
    private static final int HTTP_ALIPAY = 2;
    private static final int SDK_PAY_FLAG = 3;

    @InjectView(R.id.titleView)
    TitleView titleView;
    @InjectView(R.id.price_tv)
    TextView priceTv;
    @InjectView(R.id.weixin_pay_civ)
    CommonItemView weixinPayCiv;
    @InjectView(R.id.alipay_pay_civ)
    CommonItemView alipayPayCiv;
    /**
     * Order read from the starting intent under "orderSignUp"; it stays null when that extra is
     * absent.
     */
    OrderSignUp orderSignUp;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay;
    }

    @Override
    public void initView() {
        titleView.setTitle("游学收银台");
    }

    @Override
    public void initData() {
        orderSignUp= (OrderSignUp) getIntent().getSerializableExtra("orderSignUp");
        if (orderSignUp!=null) {
            // Appending an empty string turns the total price into text for the label.
            priceTv.setText(orderSignUp.getTotalPrice()+"");
        }
    }

    @Override
    public void setListener() {
        weixinPayCiv.setOnClickListener(this);
        alipayPayCiv.setOnClickListener(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case HTTP_GETWXPREPAYNO:
                ResponseResult weixinPayResult= (ResponseResult) msg.obj;
                // The result is cast to the type named by the request's TypeToken only when
                // handleResult accepts the reply.
                if (handleResult(weixinPayResult)){
                    WeixinPay weixinPay= (WeixinPay) weixinPayResult.getResult();
                    ToastUtil.show(context, "正在跳转微信支付..");
                    // The six fields from the server are passed in this order, unchanged, to start
                    // the WeChat payment.
                    PayProvider.wxPay(context,weixinPay.getPartnerid(),weixinPay.getPrepayid(),
                            weixinPay.getNoncestr(),weixinPay.getTimestamp(),weixinPay.getPackage_str(),weixinPay.getSign());
                }
                break;
            case HTTP_ALIPAY:
                ResponseResult aliPayResult= (ResponseResult) msg.obj;
                if (handleResult(aliPayResult)){
                    String aliPayStr= (String) aliPayResult.getResult();
                    alipayRequest(aliPayStr);
                }
                break;
            case SDK_PAY_FLAG:
                // The SDK result string is parsed into PayResult; status "9000" is treated as
                // success, and every status other than "9000" and "8000" counts as failure.
                PayResult payResult= new PayResult((String) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                    // Only orders with pay type 1 open the PAY_SUCCESS page, with the order in the
                    // bundle and its from-order-list flag set to false; every success then closes
                    // this activity.
                    if (orderSignUp.getPayType()==1){
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("orderSignUp",orderSignUp);
                        orderSignUp.setIsFromOrderList(false);
                        UIHelper.showSimpleBack(context, SimpleBackPage.PAY_SUCCESS,bundle);
                    }
                    finish();
                } else {
                    // "8000"代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                }
                break;
        }
        return false;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weixin_pay_civ:
                payForWeixin();
                break;
            case R.id.alipay_pay_civ:
                payForAliPay();
                break;
        }
    }
    private void payForAliPay() {
        showDialog("请求中...");
        // A fresh RequestParams replaces the params field before each request, so only this
        // request's values are put into it.
        params=new RequestParams();
        params.put("orderNo",orderSignUp.getOrderCode());
        params.put("ip", NetUtil.GetHostIp(context));
        // The anonymous TypeToken subclass keeps the generic type ResponseResult<String>, so the
        // reply's result can be read as the Alipay order string.
        requestPost(UrlPath.HTTP_ALIPAY,HTTP_ALIPAY,new TypeToken<ResponseResult<String>>(){}.getType());
    }

    private void payForWeixin() {
        showDialog("请求中...");
        params=new RequestParams();
        params.put("orderNo",orderSignUp.getOrderCode());
        params.put("ip", NetUtil.GetHostIp(context));
        // WeChat also gets the device id, and its reply is read as ResponseResult<WeixinPay>.
        params.put("deviceInfo", NetUtil.getDeviceId(context));
        requestPost(UrlPath.HTTP_GETWXPREPAYNO,HTTP_GETWXPREPAYNO,new TypeToken<ResponseResult<WeixinPay>>(){}.getType());
    }

    /**
     * Returns the sign type in the same key="value" form that getOrderInfo uses.
     */
    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * Builds an Alipay order string of key="value" pairs joined by &, with payment_type,
     * _input_charset and it_b_pay left unquoted. For partner P and seller S it starts
     * partner="P"&seller_id="S", and it always ends with the fixed return_url.
     */
    public String getOrderInfo(AliPayBean alipay) {
        // 签约合作者身份ID
        String orderInfo = "partner=\"" + alipay.getPartner() + "\"";
        // 签约卖家支付宝账号
        orderInfo += "&seller_id=\"" + alipay.getSeller_id() + "\"";
        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=\"" + alipay.getOut_trade_no() + "\"";
        // 商品名称
        orderInfo += "&subject=\"" + alipay.getSubject() + "\"";
        // 商品详情
        orderInfo += "&body=\"" + alipay.getBody() + "\"";
        // 商品金额
        orderInfo += "&total_fee=\"" + alipay.getTotal_fee() + "\"";
        // 服务器异步通知页面路径
        orderInfo += "&notify_url=\"" + alipay.getNotify_url() + "\"";
        // 服务接口名称
        orderInfo += "&service=\"" + alipay.getService() + "\"";
        // 支付类型
        orderInfo += "&payment_type=" + alipay.getPayment_type();
        // 参数编码
        orderInfo += "&_input_charset=" + alipay.get_input_charset();
        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=" + alipay.getIt_b_pay();

        orderInfo += "&return_url=\"m.alipay.com\"";
        return orderInfo;
    }
    /**
     * PayTask.pay blocks until the payment flow ends, so it runs on a new thread, and its result
     * string is sent to handler as SDK_PAY_FLAG so that the UI work happens in handleMessage.
     */
    public void alipayRequest(final String payInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PayActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields of this activity once super.onCreate has run.
        ButterKnife.inject(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A missing extra yields -999 and ends in the failure toast; 0 is handled like an Alipay
        // success, and -2 as a cancel.
        int payMsgCode= intent.getIntExtra("payMsgCode",-999);
        if (payMsgCode==0) {
            ToastUtil.show(context, "支付成功");
            if (orderSignUp.getPayType()==1){
                Bundle bundle=new Bundle();
                bundle.putSerializable("orderSignUp",orderSignUp);
                orderSignUp.setIsFromOrderList(false);
                UIHelper.showSimpleBack(context, SimpleBackPage.PAY_SUCCESS,bundle);
            }
            finish();
        }
        else if (payMsgCode==-2){
            ToastUtil.show(context, "支付取消");
        }
        else ToastUtil.show(context, "支付失败");
        super.onNewIntent(intent);
    }
}
