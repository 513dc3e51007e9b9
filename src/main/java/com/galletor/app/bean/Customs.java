/*
 * Holds one dynamic post as fields with plain getters and setters, mixing int counts and codes
 * with String text. Nothing is derived: commentNo and praiseNo sit beside separate comment and
 * praise strings, and customType beside customTypeName, each set on its own.
 */
package com.galletor.app.bean;

/**
 * 动态
 *
 */
public class Customs extends Entity {

	private String customTypeName;
	/**
	 * status is a String here, unlike the int status in ConnectBean and ActivityDetail.
	 */
	private String status; 
	private int customType; //动态类型/用于筛选
	/**
	 * Reads 0 when never set, as does praiseNo; neither is computed from the comment or praise
	 * strings.
	 */
	private int commentNo;
	private String customContent;
	private String id;
	/**
	 * An int in this class, whereas CommentChild keeps vip as a String.
	 */
	private int vip;
	private String userId ; 
	private String userName ; 
	private String praise ; 
	private String comment ; 
	/**
	 * customDate and createDate are separate strings, neither parsed nor compared here.
	 */
	private String customDate; 
	private String createDate ;
	private int praiseNo ; 
	private String userImg ; 
	public void setCustomTypeName(String customTypeName) {
		this.customTypeName = customTypeName;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	 
	/**
	 * Stores any int; no check limits it to known type codes.
	 */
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
		return customTypeName;
	}
	public String getStatus() {
		return status;
	}
	 
	public int getCustomType() {
		return customType;
	}
	 
	public int getCommentNo() {
		return commentNo;
	}
	 
	public String getCustomContent() {
		return customContent;
	}
	 
	public String getId() {
		return id;
	}
	 
	public int getVip() {
		return vip;
	}
	 
	public String getUserId() {
		return userId;
	}
	 
	public String getUserName() {
		return userName;
	}
	 
	public String getPraise() {
		return praise;
	}
	 
	public String getComment() {
		return comment;
	}
	 
	public String getCustomDate() {
		return customDate;
	}
	 
	public String getCreateDate() {
		return createDate;
	}
	 
	public int getPraiseNo() {
		return praiseNo;
	}
	 
	public String getUserImg() {
		return userImg;
	}
	 
}
