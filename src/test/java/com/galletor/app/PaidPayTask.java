/*
 * Shadow that Robolectric applies to PayTask in tests whose config lists it; paid is static, so it
 * holds across tests until reset.
 */
package com.galletor.app;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** Tests only: while {@link #paid} is set, the Alipay stand-in answers paid (9000) instead of unpaid. */
@Implements(PayTask.class)
public class PaidPayTask {

    public static boolean paid;

    @RealObject
    private PayTask real;

    @Implementation
    public String pay(String orderInfo) {
        // The @Direct reflector calls PayTask's own pay, bypassing this shadow, so unpaid runs
        // behave as they would without it.
        if (!paid) return reflector(PayTaskReflector.class, real).pay(orderInfo);
        // Wraps orderInfo in the resultStatus/memo/result braces form that callers of pay parse.
        return "resultStatus={9000};memo={};result={" + orderInfo + "}";
    }

    @ForType(PayTask.class)
    interface PayTaskReflector {
        @Direct
        String pay(String orderInfo);
    }
}
