/*
 * Stand-in for the WeChat Open SDK's IWXAPI (com.tencent.mm.opensdk.openapi). The served
 * com.tencent.mm.opensdk:wechat-sdk-android (6.8.x) fails under Robolectric (VerifyError in
 * createWXAPI). Payment is an outside service: sendReq hands the request to no one and no result
 * ever comes back, so a payment stays unpaid.
 * Test hook (only tests use it): an Intent whose extras hold EXTRA_TEST_ERR_CODE (int), started at the app's wxapi.WXPayEntryActivity, is handed by
 * handleIntent to the handler's onResp as that result (0 = paid), as WeChat would.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    String EXTRA_TEST_ERR_CODE = "_wxapi_baseresp_errcode";

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    /** @return false when the intent carries no WeChat result */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
