/* Stand-in for Umeng's update SDK UpdateResponse (com.umeng.update): what an update check found (the app only passes it on). */
package com.umeng.update;

public class UpdateResponse {
}
