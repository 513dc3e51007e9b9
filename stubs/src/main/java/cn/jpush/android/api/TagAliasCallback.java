/* Stand-in for the JPush phone client's TagAliasCallback (cn.jpush.android.api): result of setAlias. */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
