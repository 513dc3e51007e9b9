/* Stand-in for Umeng's update SDK UmengUpdateListener (com.umeng.update): result of an update check. */
package com.umeng.update;

public interface UmengUpdateListener {
    /** updateStatus: 0 newer version, 1 none, 3 time-out. */
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
