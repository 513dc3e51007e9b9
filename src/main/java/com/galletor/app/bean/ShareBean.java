package com.galletor.app.bean;

/**
 * 定制的分享内容。与 ShareOrder 字段相同，只是分享类型取 type（定制为 "7"）。
 */
public class ShareBean extends ShareOrder {

    @Override
    public String getShareType() {
        return getType();
    }
}
