/*
 * Stand-in for the JPush phone client's JPushInterface (cn.jpush.android.api), with the members the
 * app calls. Push is an outside service: nothing is received and no alias is bound; the stand-in
 * only keeps the switch (stopped or not) in memory.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static volatile boolean stopped;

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

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
    }
}
