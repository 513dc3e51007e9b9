/*
 * The avatar of a signed-up user, read-only: a user id and an image.
 */
package com.galletor.app.bean;

/**
 * 详情页里的报名用户头像
 */
public class SignUser extends Entity {
	private String userId;
	private String userImage;

	public String getUserId() {
		return userId;
	}

	public String getUserImage() {
		return userImage;
	}
}
