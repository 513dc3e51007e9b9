/*
 * Carries the order parameters from page to page on the way to payment or sign-up; it is built on
 * the client, and every field has a setter that stores the value as given, with no checks.
 */
package com.galletor.app.bean;

/**
 * 去支付/填写报名信息时在页面之间传递的订单参数，只在客户端生成
 */
public class OrderSignUp extends Entity {
	private String orderCode;
	private String orderId;
	private String actId;
	private int count; // 报名人数
	private double price;
	/**
	 * totalPrice is stored, not computed from count and price; whoever fills this must keep them
	 * consistent, for example count 3 at 100.0 gives 300.0.
	 */
	private double totalPrice;
	/**
	 * Any int is accepted; only 1 and 2 have the meanings listed.
	 */
	private int payType; // 1 活动订单 2 会员订单
	private boolean isFromOrderList;

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getActId() {
		return actId;
	}

	public void setActId(String actId) {
		this.actId = actId;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public boolean isFromOrderList() {
		return isFromOrderList;
	}

	/**
	 * The setter is named setIsFromOrderList while the getter is isFromOrderList.
	 */
	public void setIsFromOrderList(boolean isFromOrderList) {
		this.isFromOrderList = isFromOrderList;
	}
}
