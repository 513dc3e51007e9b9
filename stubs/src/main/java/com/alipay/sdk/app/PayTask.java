/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). The served
 * com.alipay.sdk:alipaysdk-android (15.8.x) has no pay(String), which the app calls. Payment is an
 * outside service: pay() answers unpaid, "resultStatus={6001};memo={用户中途取消};result={}".
 * Test hook (only tests call it): setTestResultStatus("9000") makes the following pay() calls
 * answer that status instead; null restores the unpaid answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile String testResultStatus;

    /** Only for tests. */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        String status = testResultStatus;
        if (status == null) {
            return "resultStatus={6001};memo={用户中途取消};result={}";
        }
        return "resultStatus={" + status + "};memo={};result={" + orderInfo + "}";
    }
}
