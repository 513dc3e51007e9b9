/*
 * Carries two order counts as plain int fields, each 0 until its setter runs.
 */
package com.galletor.app.bean;

/**
 * 首页待确认/待支付数量接口
 * 
 * 
 */
public class BizCount extends Entity {
	/** 待确认订单数量 */
	private int count;
	/** 待支付订单数量 */
	private int wxCount;
	
	public void setCount(int count) {
		this.count = count;
	}
	public void setWxCount(int wxCount) {
		this.wxCount = wxCount;
	}
	public int getCount() {
		return count;
	}
	public int getWxCount() {
		return wxCount;
	}
	
	
}
