/*
 * Stand-in for the WeChat Open SDK's IWXAPI (com.tencent.mm.opensdk.openapi). The served
 * com.tencent.mm.opensdk:wechat-sdk-android (6.8.x) fails under Robolectric (VerifyError in
 * createWXAPI). Payment is an outside service: sendReq hands the request to no one and no result
 * ever comes back, so a payment stays unpaid: handleIntent finds no result in any Intent.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    /** @return false when the intent carries no WeChat result */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
