/*
 * Hands a server-created WeChat Pay order to the WeChat app. The app is registered under APP_ID,
 * then a PayReq carrying the server's partner, prepay, nonce, timestamp, package and sign values
 * is sent unchanged.
 */
package com.galletor.app.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：把服务器下单返回的参数交给微信客户端，结果由 wxapi.WXPayEntryActivity 接收
 */
public class PayProvider {

	/** 微信开放平台分配给本应用的 AppID */
	public static final String APP_ID = "wx0000000000000000";

	public static void wxPay(Context context, String partnerId, String prepayId, String nonceStr,
							 String timeStamp, String packageValue, String sign) {
		IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
		api.registerApp(APP_ID);
		PayReq req = new PayReq();
		req.appId = APP_ID;
		req.partnerId = partnerId;
		req.prepayId = prepayId;
		req.nonceStr = nonceStr;
		req.timeStamp = timeStamp;
		req.packageValue = packageValue;
		req.sign = sign;
		api.sendReq(req);
	}
}
