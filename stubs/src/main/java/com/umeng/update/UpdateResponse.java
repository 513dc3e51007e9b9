/* Stand-in for Umeng's update SDK UpdateResponse (com.umeng.update): what an update check found. */
package com.umeng.update;

public class UpdateResponse {
    public boolean hasUpdate;
}
