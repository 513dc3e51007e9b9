/*
 * Stand-in for Umeng's update SDK UmengUpdateAgent (com.umeng.update), with the members the app
 * calls. The update check is an outside service: update() always reports, on the main looper, to
 * the listener set when the check was started, that no newer version is known (status 1). So no update dialog is ever due.
 */
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

    private static volatile UmengUpdateListener listener;

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener l) {
        listener = l;
    }

    public static void update(Context context) {
        final UmengUpdateListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onUpdateReturned(1, new UpdateResponse());
            }
        });
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }
}
