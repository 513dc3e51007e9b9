/*
 * Declares six String getters that subclasses implement to supply a share's picture, title, URL,
 * text, id and type.
 */
package com.galletor.app.bean;

/**
 * Implementations may return null.
 */
public abstract class ShareBase extends Entity {
    public abstract String getSharePicUrl();

    public abstract String getSharetitle();

    public abstract String getShareUrl();

    public abstract String getShareContent();

    public abstract String getShareId();

    public abstract String getShareType();
}
