/*
 * Stand-in for ShareSDK's Platform (cn.sharesdk.framework), with the members the app calls.
 * Sign-in and share are outside services. Every action answers its listener on the main looper
 * with onComplete: authorize() and showUser() sign in a fixed user of the platform
 * (user id "<NAME>_uid_1", name "<NAME>用户", no icon; for Wechat the showUser result map holds
 * "unionid" = "Wechat_unionid_1"); share() reports the share as done (nothing is sent).
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    public static final int SHARE_WEBPAGE = 4;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    public void removeAccount() {
        db.userId = null;
        db.userName = null;
        db.userIcon = null;
    }

    public void authorize() {
        complete(ACTION_AUTHORIZING, new HashMap<String, Object>());
    }

    /** user null: the signed-in user's own profile. */
    public void showUser(String user) {
        HashMap<String, Object> res = new HashMap<String, Object>();
        if ("Wechat".equals(name)) {
            res.put("unionid", "Wechat_unionid_1");
        }
        complete(ACTION_USER_INFOR, res);
    }

    public void share(ShareParams params) {
        complete(ACTION_SHARE, new HashMap<String, Object>());
    }

    private void complete(final int action, final HashMap<String, Object> res) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                db.userId = name + "_uid_1";
                db.userName = name + "用户";
                db.userIcon = "";
                if (listener != null) {
                    listener.onComplete(Platform.this, action, res);
                }
            }
        });
    }

    public static class ShareParams {
        public void setShareType(int shareType) {
        }

        public void setTitle(String title) {
        }

        public void setText(String text) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setUrl(String url) {
        }
    }
}
