/*
 * One row of the study-tour list, read-only: title, dates, organizer and leader, sign-up counts
 * and progress, cover image and a status code.
 */
package com.galletor.app.bean;

/**
 * 游学活动列表的一行（activity/v1/list.json）
 */
public class ActivityBean extends Entity {
	private String id;
	private String title;
	private String minMoney; // 最低价，原样显示
	private String startDate;
	private String endDate;
	/**
	 * Kept as a string, so arithmetic needs a parse, and Integer.parseInt would throw on a
	 * non-numeric value.
	 */
	private String days; // 截止报名剩余天数
	private String customUserName;
	private String customUserImage;
	private String leaderName;
	/**
	 * signUser and totalUser are strings, while progressValue is already an int; nothing here
	 * derives one from the others.
	 */
	private String signUser; // 已报名人数
	private String totalUser; // 总人数
	private int progressValue; // 报名进度 0-100
	private String displayImage;
	/**
	 * Compare status as an int against the listed codes, for example 3 for full; codes outside 1
	 * to 5 have no meaning given here.
	 */
	private int status; // 1 求共鸣 2 准出行 3 已满额 4 已截止 5 已出行

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getMinMoney() {
		return minMoney;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getDays() {
		return days;
	}

	public String getCustomUserName() {
		return customUserName;
	}

	public String getCustomUserImage() {
		return customUserImage;
	}

	public String getLeaderName() {
		return leaderName;
	}

	public String getSignUser() {
		return signUser;
	}

	public String getTotalUser() {
		return totalUser;
	}

	public int getProgressValue() {
		return progressValue;
	}

	public String getDisplayImage() {
		return displayImage;
	}

	public int getStatus() {
		return status;
	}
}
