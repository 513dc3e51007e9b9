/*
 * Plain data holder for one wish entry with its author, content, type, dates and praise and
 * comment figures, filled through setters and read through getters with no validation or derived
 * values.
 */
package com.galletor.app.bean;

public class Wish extends Entity {
	private String customTypeName;
	private String status;
	/**
	 * customType is an int code carried beside the text customTypeName; the two are set separately
	 * and nothing ties one to the other.
	 */
	private int customType;
	/**
	 * commentNo and praiseNo are int counts held apart from the String fields comment and praise;
	 * setting one never updates the other, and the counts read 0 until set.
	 */
	private int commentNo;
	private String customContent;
	private String id;
	/**
	 * vip is an int that defaults to 0, while status and the dates stay as Strings that read null
	 * until set.
	 */
	private int vip;
	private String userId;
	private String userName;
	private String praise;
	private String comment;
	private String customDate;
	private String createDate;
	private int praiseNo;
	private String userImg;

	public void setCustomTypeName(String customTypeName) {
		this.customTypeName = customTypeName;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setCustomType(int customType) {
		this.customType = customType;
	}

	public void setCommentNo(int commentNo) {
		this.commentNo = commentNo;
	}

	public void setCustomContent(String customContent) {
		this.customContent = customContent;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setVip(int vip) {
		this.vip = vip;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPraise(String praise) {
		this.praise = praise;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCustomDate(String customDate) {
		this.customDate = customDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setPraiseNo(int praiseNo) {
		this.praiseNo = praiseNo;
	}

	public void setUserImg(String userImg) {
		this.userImg = userImg;
	}

	public String getCustomTypeName() {
		return this.customTypeName;
	}

	public String getStatus() {
		return this.status;
	}

	public int getCustomType() {
		return this.customType;
	}

	public int getCommentNo() {
		return this.commentNo;
	}

	public String getCustomContent() {
		return this.customContent;
	}

	public String getId() {
		return this.id;
	}

	public int getVip() {
		return this.vip;
	}

	public String getUserId() {
		return this.userId;
	}

	public String getUserName() {
		return this.userName;
	}

	public String getPraise() {
		return this.praise;
	}

	public String getComment() {
		return this.comment;
	}

	public String getCustomDate() {
		return this.customDate;
	}

	public String getCreateDate() {
		return this.createDate;
	}

	public int getPraiseNo() {
		return this.praiseNo;
	}

	public String getUserImg() {
		return this.userImg;
	}

}
