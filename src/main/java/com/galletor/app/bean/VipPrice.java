/*
 * The regular and member prices of a membership, both doubles, read-only.
 */
package com.galletor.app.bean;

/**
 * 会员价格（vip/v1/getVipPrice.json）
 */
public class VipPrice extends Entity {
	private double price;
	private double vipPrice;

	public double getPrice() {
		return price;
	}

	public double getVipPrice() {
		return vipPrice;
	}
}
