/*
 * A comment with author, text, date, reply count and the list of replies, read-only.
 */
package com.galletor.app.bean;

import java.util.List;

/**
 * 评论及其回复
 */
public class Comment extends Entity {
	private String userId;
	private String userName;
	private String userImage;
	private String content;
	private String commentDate;
	/**
	 * replyNo is its own field and is not computed from replys; replys is null when the JSON omits
	 * it.
	 */
	private int replyNo; // 回复数
	private List<CommentChild> replys;

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserImage() {
		return userImage;
	}

	public String getContent() {
		return content;
	}

	public String getCommentDate() {
		return commentDate;
	}

	public int getReplyNo() {
		return replyNo;
	}

	public List<CommentChild> getReplys() {
		return replys;
	}
}
