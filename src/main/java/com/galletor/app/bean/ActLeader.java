/*
 * A trip leader waiting to be rated; the ids arrive from the server, and rating is the only
 * writable field, where the client's rating bar value is kept.
 */
package com.galletor.app.bean;

/**
 * 待评价的活动领队；rating 由评分条在客户端填写，0 = 未评
 */
public class ActLeader extends Entity {
	private String userId;
	private String userIdString; // 领队名字
	private int rating;

	public String getUserId() {
		return userId;
	}

	public String getUserIdString() {
		return userIdString;
	}

	public int getRating() {
		return rating;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}
}
