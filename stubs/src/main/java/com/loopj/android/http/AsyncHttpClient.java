/*
 * Stand-in for android-async-http's AsyncHttpClient (com.loopj.android.http), with the members the
 * app calls. Each request runs on a background thread through the platform's HttpURLConnection:
 * GET sends the parameters in the query string; POST sends them as an
 * application/x-www-form-urlencoded body, or as multipart/form-data when files were put or
 * multipart was forced. The answer or the failure is delivered to the handler on the main looper.
 */
package com.loopj.android.http;

import android.os.Handler;
import android.os.Looper;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class AsyncHttpClient {

    public static final int DEFAULT_SOCKET_TIMEOUT = 10 * 1000;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "AsyncHttpClient");
            t.setDaemon(true);
            return t;
        }
    });

    private int timeout = DEFAULT_SOCKET_TIMEOUT;

    /** Connect and read timeout in milliseconds. */
    public void setTimeout(int value) {
        timeout = value < 1000 ? DEFAULT_SOCKET_TIMEOUT : value;
    }

    public RequestHandle get(String url, RequestParams params, TextHttpResponseHandler handler) {
        String query = params == null ? "" : params.getParamString();
        if (query.length() > 0) {
            url += (url.indexOf('?') >= 0 ? "&" : "?") + query;
        }
        return send("GET", url, null, handler);
    }

    public RequestHandle post(String url, RequestParams params, TextHttpResponseHandler handler) {
        return send("POST", url, params == null ? new RequestParams() : params, handler);
    }

    private RequestHandle send(final String method, final String url, final RequestParams params,
                               final TextHttpResponseHandler handler) {
        final RequestHandle handle = new RequestHandle();
        // Answers are always posted to the main looper, unlike the library, which by default
        // answers on the looper of the thread that created the response handler.
        final Handler main = new Handler(Looper.getMainLooper());
        handle.future = EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                int status = 0;
                Header[] headers = null;
                String body = null;
                Throwable error = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    handle.connection = conn;
                    conn.setConnectTimeout(timeout);
                    conn.setReadTimeout(timeout);
                    conn.setRequestMethod(method);
                    conn.setUseCaches(false);
                    if (params != null) {
                        writeBody(conn, params);
                    }
                    status = conn.getResponseCode();
                    headers = headersOf(conn);
                    InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
                    body = in == null ? null : new String(readAll(in), TextHttpResponseHandler.DEFAULT_CHARSET);
                    conn.disconnect();
                    if (status >= 300) {
                        error = new IOException("HTTP " + status);
                    }
                } catch (Throwable t) {
                    // A failure is reported at once, with no retry, unlike the library, whose
                    // client retries some network failures before giving up.
                    error = t;
                }
                final int fStatus = status;
                final Header[] fHeaders = headers;
                final String fBody = body;
                final Throwable fError = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (handle.cancelled) {
                            return;
                        }
                        if (fError == null) {
                            handler.onSuccess(fStatus, fHeaders, fBody);
                        } else {
                            handler.onFailure(fStatus, fHeaders, fBody, fError);
                        }
                    }
                });
            }
        });
        return handle;
    }

    private static void writeBody(HttpURLConnection conn, RequestParams params) throws IOException {
        byte[] body;
        if (params.isMultipart()) {
            String boundary = "----AsyncHttpClient" + System.nanoTime();
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (Map.Entry<String, String> e : params.urlParams.entrySet()) {
                writeText(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                        + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n");
                writeText(out, e.getValue());
                writeText(out, "\r\n");
            }
            for (Map.Entry<String, File[]> e : params.fileParams.entrySet()) {
                for (File f : e.getValue()) {
                    writeText(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                            + "\"; filename=\"" + f.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                    out.write(readAll(new FileInputStream(f)));
                    writeText(out, "\r\n");
                }
            }
            writeText(out, "--" + boundary + "--\r\n");
            body = out.toByteArray();
        } else {
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            body = params.getParamString().getBytes("UTF-8");
        }
        conn.setDoOutput(true);
        conn.setFixedLengthStreamingMode(body.length);
        OutputStream os = conn.getOutputStream();
        os.write(body);
        os.close();
    }

    private static void writeText(ByteArrayOutputStream out, String s) throws IOException {
        out.write(s.getBytes("UTF-8"));
    }

    private static Header[] headersOf(HttpURLConnection conn) {
        List<Header> list = new ArrayList<Header>();
        for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
            if (e.getKey() == null) {
                continue; // the status line
            }
            for (String v : e.getValue()) {
                list.add(new BasicHeader(e.getKey(), v));
            }
        }
        return list.toArray(new Header[list.size()]);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
