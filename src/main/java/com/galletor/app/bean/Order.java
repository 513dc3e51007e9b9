/*
 * An order with code, activity, status as text and as a number, total and its line items; status
 * is the only writable field, so the client can change it locally without a reload.
 */
package com.galletor.app.bean;

import java.util.List;

/**
 * 订单（order/v1/list.json，创建订单的返回）
 */
public class Order extends Entity {
	private String id;
	private String orderCode;
	private String activityId;
	private String orderStatus; // 状态文字
	private int status; // 状态码，见 OrderListAdapter
	/**
	 * A double, so sums can show binary rounding: 0.1 plus 0.2 gives 0.30000000000000004.
	 */
	private double total;
	private List<OrderDetail> detailList;

	public String getId() {
		return id;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public String getActivityId() {
		return activityId;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public double getTotal() {
		return total;
	}

	public List<OrderDetail> getDetailList() {
		return detailList;
	}
}
