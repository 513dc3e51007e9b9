/*
 * Holds the order parameters for Alipay mobile payment, read-only; because each field name equals
 * the Alipay parameter name, a JSON reply keyed by those names maps field by field.
 */
package com.galletor.app.bean;

/**
 * 支付宝移动支付的订单参数（字段名即支付宝参数名）
 */
public class AliPayBean extends Entity {
	private String partner;
	private String seller_id;
	private String out_trade_no;
	private String subject;
	private String body;
	/**
	 * The amount is kept as text and is not parsed into a number here.
	 */
	private String total_fee;
	private String notify_url;
	private String service;
	private String payment_type;
	private String _input_charset;
	private String it_b_pay;

	public String getPartner() {
		return partner;
	}

	public String getSeller_id() {
		return seller_id;
	}

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public String getSubject() {
		return subject;
	}

	public String getBody() {
		return body;
	}

	public String getTotal_fee() {
		return total_fee;
	}

	public String getNotify_url() {
		return notify_url;
	}

	public String getService() {
		return service;
	}

	public String getPayment_type() {
		return payment_type;
	}

	/**
	 * The getter keeps the leading underscore of the parameter name, giving get_input_charset.
	 */
	public String get_input_charset() {
		return _input_charset;
	}

	public String getIt_b_pay() {
		return it_b_pay;
	}
}
