/*
 * A price package of an activity; the server supplies id, name, prices, remark, buys and stock,
 * while the detail page sets actId, actName, priceImg and count before passing it on to order
 * confirmation.
 */
package com.galletor.app.bean;

/**
 * 活动的价格套餐；actId、actName、priceImg 和 count 由详情页填写
 */
public class PricePackage extends Entity {
	private String id;
	private String actId;
	private String actName;
	private String priceImg;
	private String name;
	private double price;
	/**
	 * Both prices are doubles and kept side by side; nothing here chooses which one applies.
	 */
	private double vipPrice;
	private String remark;
	private int buys; // 已参与
	private int stock; // 剩余
	/**
	 * The initializer runs only when the no-argument constructor builds the object, so count is 1
	 * unless the JSON carries a count.
	 */
	private int count = 1; // 购买数量，默认 1
	/**
	 * Starts false and is set only on the client.
	 */
	private boolean isCheck;

	public String getId() {
		return id;
	}

	public String getActId() {
		return actId;
	}

	public void setActId(String actId) {
		this.actId = actId;
	}

	public String getActName() {
		return actName;
	}

	public void setActName(String actName) {
		this.actName = actName;
	}

	public String getPriceImg() {
		return priceImg;
	}

	public void setPriceImg(String priceImg) {
		this.priceImg = priceImg;
	}

	public String getName() {
		return name;
	}

	public double getPrice() {
		return price;
	}

	public double getVipPrice() {
		return vipPrice;
	}

	public String getRemark() {
		return remark;
	}

	public int getBuys() {
		return buys;
	}

	public int getStock() {
		return stock;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Stores any int, including 0 or negative numbers; the caller limits the quantity.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
}
