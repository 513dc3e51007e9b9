package com.galletor.app.bean;

/**
 * 提交定制的返回：新建的定制
 */
public class CustomBean extends Customs {
}
