/*
 * Carries the login or registration reply as read-only fields: the session token, today's check-in
 * flag, the push alias, the certificate-type dictionary and the user profile.
 */
package com.galletor.app.bean;

import java.util.List;

/**
 * 登录/注册返回：令牌、签到、推送别名、证件类型字典和用户资料
 */
public class AccountDetail extends Entity {
	private String token;
	private String daySign; // "1" = 今日已签到
	private String alias; // 推送别名
	private List<CardType> cardTypeList; // 证件类型字典
	private UserInfo accountDetail; // 用户资料

	public String getToken() {
		return token;
	}

	public String getDaySign() {
		return daySign;
	}

	public String getAlias() {
		return alias;
	}

	/**
	 * Returns the held list itself, so a caller's setCheck on an entry changes this object too.
	 */
	public List<CardType> getCardTypeList() {
		return cardTypeList;
	}

	public UserInfo getAccountDetail() {
		return accountDetail;
	}
}
