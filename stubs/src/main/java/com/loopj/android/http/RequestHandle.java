/*
 * Stand-in for android-async-http's RequestHandle (com.loopj.android.http): cancels one request
 * made through AsyncHttpClient. A cancelled request delivers nothing to its handler.
 */
package com.loopj.android.http;

import java.net.HttpURLConnection;
import java.util.concurrent.Future;

public class RequestHandle {

    volatile boolean cancelled;
    volatile HttpURLConnection connection;
    volatile Future<?> future;

    /** @return false if the request had already been cancelled */
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (cancelled) {
            return false;
        }
        cancelled = true;
        Future<?> f = future;
        if (f != null) {
            f.cancel(mayInterruptIfRunning);
        }
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
        return true;
    }
}
