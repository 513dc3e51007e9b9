/*
 * Receives WeChat pay results through the SDK and forwards them to PayActivity. onCreate and
 * onNewIntent both hand the incoming intent to handleIntent, which calls onResp with a result; the
 * activity finishes at once when handleIntent returns false.
 */
package com.galletor.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galletor.app.activity.PayActivity;
import com.galletor.app.utils.PayProvider;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调：把结果交回 PayActivity（payMsgCode 0 成功，-2 取消，其余失败；payMsgStr 错误说明）
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, PayProvider.APP_ID);
		if (!api.handleIntent(getIntent(), this))
			finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		if (!api.handleIntent(intent, this))
			finish();
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Intent intent = new Intent(this, PayActivity.class);
		// If PayActivity is already in the task, CLEAR_TOP with SINGLE_TOP brings it back and
		// delivers these extras to its onNewIntent instead of stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("payMsgCode", resp.errCode);
		intent.putExtra("payMsgStr", resp.errStr);
		startActivity(intent);
		// Finishing right after forwarding keeps this entry activity off the back stack.
		finish();
	}
}
