/*
 * A study voucher, read-only: name, discount amount, expiry date and usage type, on top of what
 * PersonTicket holds.
 */
package com.galletor.app.bean;

/**
 * 游学券（cmm/v1/getPersonTicket.json）
 */
public class Ticket extends PersonTicket {
	private String id;
	private String ticketName;
	private double money; // 减免金额
	private String endDate;
	private String type; // 用途

	public String getId() {
		return id;
	}

	public String getTicketName() {
		return ticketName;
	}

	public double getMoney() {
		return money;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getType() {
		return type;
	}
}
