/*
 * Holds one member's profile as fields: ids, card numbers, store data, points and balance, plus
 * three lists of strings. Setters and getters pass values straight through, with no conversion or
 * checks.
 */
package com.galletor.app.bean;

import java.util.List;

public class MemberCompany extends Entity {
	/**
	 * memId is an int while storeId below is a String, so the two ids are compared by different
	 * means.
	 */
	private int memId; //会员ID
	/**
	 * Kept as text so any leading zeros in the number stay intact.
	 */
	private String idNo; //证件号码
	private String phone; //手机号
	private String storeInfo; //会员级别
	private String storeName; //店面名称
	private String companyCardNo; //公司卡编号
	private String img;//会员头像
	private String companyName;//公司名称
	/**
	 * fb, point, coupons and money are ints that read 0 when never set, so an absent value looks
	 * like a zero balance.
	 */
	private int fb;//酒店预订积分
	private String cardNo;//个人卡编号
	private int point;//个人积分
	private int coupons;//个人卡优惠
	private String email;//邮箱
	private String name;//会员名称
	/**
	 * An int holds whole units only, and this class applies no scaling.
	 */
	private int money;//会员卡余额
	private String storeId;//店面ID
	private List<String> stores;//弹出框下拉列表
	private List<String> brands;//酒店品牌
	private List<String> tags;//弹出框下拉列表名称
	
	/**
	 * Accepts any int, negatives included; no range check is applied.
	 */
	public void setMemId(int memId) {
		this.memId = memId;
	}
	 
	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}
	 
	public void setPhone(String phone) {
		this.phone = phone;
	}
	 
	public void setStoreInfo(String storeInfo) {
		this.storeInfo = storeInfo;
	}
	 
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	 
	public void setCompanyCardNo(String companyCardNo) {
		this.companyCardNo = companyCardNo;
	}
	 
	public void setImg(String img) {
		this.img = img;
	}
	 
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	 
	public void setFb(int fb) {
		this.fb = fb;
	}
	 
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	 
	public void setPoint(int point) {
		this.point = point;
	}
	 
	public void setCoupons(int coupons) {
		this.coupons = coupons;
	}
	 
	public void setEmail(String email) {
		this.email = email;
	}
	 
	public void setName(String name) {
		this.name = name;
	}
	 
	public void setMoney(int money) {
		this.money = money;
	}
	 
	/**
	 * Stored as given; nothing ties it to storeName or storeInfo.
	 */
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
	 
	public int getMemId() {
		return memId;
	}
	 
	public String getIdNo() {
		return idNo;
	}
	 
	public String getPhone() {
		return phone;
	}
	 
	public String getStoreInfo() {
		return storeInfo;
	}
	 
	public String getStoreName() {
		return storeName;
	}
	 
	public String getCompanyCardNo() {
		return companyCardNo;
	}
	 
	public String getImg() {
		return img;
	}
	 
	public String getCompanyName() {
		return companyName;
	}
	 
	public int getFb() {
		return fb;
	}
	 
	public String getCardNo() {
		return cardNo;
	}
	 
	public int getPoint() {
		return point;
	}
	 
	public int getCoupons() {
		return coupons;
	}
	 
	public String getEmail() {
		return email;
	}
	 
	public String getName() {
		return name;
	}
	 
	public int getMoney() {
		return money;
	}
	 
	public String getStoreId() {
		return storeId;
	}

}
