/*
 * Stand-in for android-async-http's RequestParams (com.loopj.android.http), written from the app's
 * calls only. The app's copy of the library had members no release has: getUrlParams() returning a
 * TreeMap of the text parameters, put(String, File), put(String, File[]) and
 * setForceMultipartEntityContentType(boolean). Null keys or values are dropped, as the library does.
 */
package com.loopj.android.http;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class RequestParams {

    final Map<String, String> urlParams = new LinkedHashMap<String, String>();
    final Map<String, File[]> fileParams = new LinkedHashMap<String, File[]>();
    boolean forceMultipart;

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, Object value) {
        if (value != null) {
            put(key, String.valueOf(value));
        }
    }

    public void put(String key, File file) throws FileNotFoundException {
        put(key, new File[]{file});
    }

    public void put(String key, File[] files) throws FileNotFoundException {
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f == null || !f.exists()) {
                throw new FileNotFoundException(String.valueOf(f));
            }
        }
        if (key != null) {
            fileParams.put(key, files);
        }
    }

    public void remove(String key) {
        urlParams.remove(key);
        fileParams.remove(key);
    }

    /** A copy of the text parameters, sorted by name. */
    public TreeMap<String, String> getUrlParams() {
        return new TreeMap<String, String>(urlParams);
    }

    public void setForceMultipartEntityContentType(boolean force) {
        forceMultipart = force;
    }

    boolean isMultipart() {
        return forceMultipart || !fileParams.isEmpty();
    }

    /** The text parameters URL-encoded (UTF-8) as name=value&... */
    String getParamString() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : urlParams.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
