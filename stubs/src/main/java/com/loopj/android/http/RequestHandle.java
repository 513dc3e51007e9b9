/*
 * Stand-in for android-async-http's RequestHandle (com.loopj.android.http): cancels one request
 * made through AsyncHttpClient. A cancelled request delivers nothing to its handler.
 */
package com.loopj.android.http;

import java.net.HttpURLConnection;
import java.util.concurrent.Future;

public class RequestHandle {

    volatile boolean cancelled;
    volatile boolean finished;
    volatile HttpURLConnection connection;
    volatile Future<?> future;

    /** @return false if the request had already finished or been cancelled */
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (cancelled || finished) {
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

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isFinished() {
        return finished;
    }
}
