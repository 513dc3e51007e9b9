/*
 * An Order plus the time it was placed, kept as a string.
 */
package com.galletor.app.bean;

/**
 * 订单详情（order/v1/detail.json）：订单加下单时间
 */
public class OrderDetailBean extends Order {
	private String orderDate;

	public String getOrderDate() {
		return orderDate;
	}
}
