/*
 * Holds the parameters of a WeChat Pay app payment request as strings (app id, partner id, prepay
 * id, package, nonce, timestamp and signature), set and read through plain accessors with no
 * signing or checks.
 */
package com.galletor.app.bean;

public class WeixinPay extends Entity {

	/**
	 * The timestamp is kept as a String, so a caller that needs a number must parse it.
	 */
	private String timestamp;
	/**
	 * The signature is stored as received; nothing here computes or verifies it.
	 */
	private String sign;
	private String partnerid;
	private String package_str;// package 是对象关键字
	private String noncestr;
	private String prepayid;
	private String appid;

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setPartnerid(String partnerid) {
		this.partnerid = partnerid;
	}

	public void setPackage_str(String package_str) {
		this.package_str = package_str;
	}

	public void setNoncestr(String noncestr) {
		this.noncestr = noncestr;
	}

	public void setPrepayid(String prepayid) {
		this.prepayid = prepayid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getTimestamp() {
		return this.timestamp;
	}

	public String getSign() {
		return this.sign;
	}

	public String getPartnerid() {
		return this.partnerid;
	}

	public String getPackage_str() {
		return this.package_str;
	}

	public String getNoncestr() {
		return this.noncestr;
	}

	public String getPrepayid() {
		return this.prepayid;
	}

	public String getAppid() {
		return this.appid;
	}

}
