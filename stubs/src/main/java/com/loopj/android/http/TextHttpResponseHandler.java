/*
 * Stand-in for android-async-http's TextHttpResponseHandler (com.loopj.android.http): receives
 * the answer of an AsyncHttpClient request as UTF-8 text on the main thread. Status < 300 goes to
 * onSuccess; any other status or a network failure goes to onFailure (status 0 when no answer).
 */
package com.loopj.android.http;

import org.apache.http.Header;

public abstract class TextHttpResponseHandler {

    public static final String DEFAULT_CHARSET = "UTF-8";

    public abstract void onSuccess(int statusCode, Header[] headers, String responseString);

    public abstract void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable);
}
