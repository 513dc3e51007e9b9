/*
 * Holds one reply's data as text fields behind plain getters and setters, with no logic between
 * them. Every field, dates and vip included, is a String that stays null until set, so callers
 * parse or compare the text themselves.
 */
package com.galletor.app.bean;

public class CommentChild extends Entity {
	private String content ; 
	private String id  ; 
	/**
	 * vip is text here, while Customs and FriendDetail store it as an int, so the values do not
	 * compare directly across these types.
	 */
	private String vip  ; 
	private String userId  ; 
	private String userImage  ; 
	/**
	 * replyDate and createDate are separate strings; nothing here orders, parses or formats them.
	 */
	private String replyDate  ; 
	private String userName  ; 
	private String createDate  ; 
	private String commentId  ; 

	public void setContent(String content) {
		this.content = content;
	}
	 
	public void setId(String id) {
		this.id = id;
	}
	 
	public void setVip(String vip) {
		this.vip = vip;
	}
	 
	public void setUserId(String userId) {
		this.userId = userId;
	}
	 
	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}
	 
	public void setReplyDate(String replyDate) {
		this.replyDate = replyDate;
	}
	 
	public void setUserName(String userName) {
		this.userName = userName;
	}
	 
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	 
	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}
	 
	public String getContent() {
		return content;
	}
	 
	public String getId() {
		return id;
	}
	 
	public String getVip() {
		return vip;
	}
	 
	public String getUserId() {
		return userId;
	}
	 
	public String getUserImage() {
		return userImage;
	}
	 
	public String getReplyDate() {
		return replyDate;
	}
	 
	public String getUserName() {
		return userName;
	}
	 
	public String getCreateDate() {
		return createDate;
	}
	 
	public String getCommentId() {
		return commentId;
	}
	 
}
