/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). The served
 * com.alipay.sdk:alipaysdk-android (15.8.x) has no pay(String), which the app calls. Payment is an
 * outside service: pay() always answers unpaid, "resultStatus={6001};memo={用户中途取消};result={}".
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
