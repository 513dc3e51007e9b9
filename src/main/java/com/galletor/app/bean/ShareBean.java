package com.galletor.app.bean;

/**
 * 定制的分享内容。与 ShareOrder 相同，分享类型为 type（定制为 "7"）。
 */
public class ShareBean extends ShareOrder {
}
