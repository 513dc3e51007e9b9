/*
 * Stand-in for the JPush phone client's JPushInterface (cn.jpush.android.api), with the members the
 * app calls. Push is an outside service: nothing is received; the stand-in only keeps the switch
 * (stopped or not) and the bound alias in memory and answers the alias callback with success (0).
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;

public class JPushInterface {

    private static volatile boolean stopped;
    private static volatile String alias = "";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        stopped = false;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /** "" removes the alias. */
    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        alias = newAlias == null ? "" : newAlias;
        if (callback != null) {
            callback.gotResult(0, alias, Collections.<String>emptySet());
        }
    }
}
