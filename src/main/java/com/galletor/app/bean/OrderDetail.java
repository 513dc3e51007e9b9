/*
 * One order line item, read-only: the activity id, title, image, price and quantity.
 */
package com.galletor.app.bean;

/**
 * 订单里的一项；id 是活动 ID
 */
public class OrderDetail extends Entity {
	private String id;
	private String title;
	private String imgPath;
	private double price;
	private int count;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getImgPath() {
		return imgPath;
	}

	public double getPrice() {
		return price;
	}

	public int getCount() {
		return count;
	}
}
