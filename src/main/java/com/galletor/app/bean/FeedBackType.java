package com.galletor.app.bean;

/**
 * 反馈类型字典项（cmm/v1/getDicts.json），与 CardType 同一字典结构
 */
public class FeedBackType extends CardType {
}
