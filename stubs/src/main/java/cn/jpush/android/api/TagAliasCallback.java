/* Stand-in for the JPush phone client's TagAliasCallback (cn.jpush.android.api): the app passes none to setAlias. */
package cn.jpush.android.api;

public interface TagAliasCallback {
}
