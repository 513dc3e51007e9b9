/*
 * Plain data holder for a user's profile and login details, filled through setters and read back
 * through getters with no validation, conversion or derived values. Apart from vip, every field is
 * a String, including counts, dates, level and credit, so any numeric or date handling happens in
 * callers. Unset String fields read as null, and vip reads 0 until setVip is called.
 */
package com.galletor.app.bean;

public class UserInfo extends Entity {
	private String birthday;
	private String phone;
	private String sex;
	private String lastLoginDate;
	private String remark;
	/**
	 * sexName sits beside sex, as cardTypeName sits beside cardType and levelName beside level;
	 * each is set on its own and nothing here keeps a pair in step, so callers must set both.
	 */
	private String sexName;
	private String headPic;
	private String customCount;
	private String cardType;
	private String id;
	private String cardNo;
	private String activityCount;
	private String lastLoginIp;
	private String level;
	private String weixin;
	private String email;
	private String cardTypeName;
	private String leader;
	private String levelName;
	private String userName;
	private String vipDeadLine;
	private String realName;
	private String credit;
	private String qq;
	private String adderss;
	/**
	 * The token is stored and returned as given; this class does not create, check or clear it.
	 */
	private String token;
	/**
	 * vip is the only int field, so unlike the others it cannot be null and defaults to 0.
	 */
	private int vip;
	private String daySign;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setLastLoginDate(String lastLoginDate) {
		this.lastLoginDate = lastLoginDate;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSexName(String sexName) {
		this.sexName = sexName;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	/**
	 * Counts such as customCount and activityCount are taken as text, so a value like "3" must be
	 * parsed by whoever needs the number.
	 */
	public void setCustomCount(String customCount) {
		this.customCount = customCount;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setActivityCount(String activityCount) {
		this.activityCount = activityCount;
	}

	public void setLastLoginIp(String lastLoginIp) {
		this.lastLoginIp = lastLoginIp;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setCardTypeName(String cardTypeName) {
		this.cardTypeName = cardTypeName;
	}

	public void setLeader(String leader) {
		this.leader = leader;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setVipDeadLine(String vipDeadLine) {
		this.vipDeadLine = vipDeadLine;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	/**
	 * The field, setter and getter all use the spelling adderss, so code that refers to this
	 * property must use that spelling too.
	 */
	public void setAdderss(String adderss) {
		this.adderss = adderss;
	}

	public String getBirthday() {
		return this.birthday;
	}

	public String getPhone() {
		return this.phone;
	}

	public String getSex() {
		return this.sex;
	}

	public String getLastLoginDate() {
		return this.lastLoginDate;
	}

	public String getRemark() {
		return this.remark;
	}

	public String getSexName() {
		return this.sexName;
	}

	public String getHeadPic() {
		return this.headPic;
	}

	public String getCustomCount() {
		return this.customCount;
	}

	public String getCardType() {
		return this.cardType;
	}

	public String getId() {
		return this.id;
	}

	public String getCardNo() {
		return this.cardNo;
	}

	public String getActivityCount() {
		return this.activityCount;
	}

	public String getLastLoginIp() {
		return this.lastLoginIp;
	}

	public String getLevel() {
		return this.level;
	}

	public String getWeixin() {
		return this.weixin;
	}

	public String getEmail() {
		return this.email;
	}

	public String getCardTypeName() {
		return this.cardTypeName;
	}

	public String getLeader() {
		return this.leader;
	}

	public String getLevelName() {
		return this.levelName;
	}

	public String getUserName() {
		return this.userName;
	}

	public String getVipDeadLine() {
		return this.vipDeadLine;
	}

	public String getRealName() {
		return this.realName;
	}

	public String getCredit() {
		return this.credit;
	}

	public String getQq() {
		return this.qq;
	}

	public String getAdderss() {
		return this.adderss;
	}

	/**
	 * Returns the stored int as it is; no range is enforced, so any value a caller passed to
	 * setVip comes back unchanged.
	 */
	public int getVip() {
		return vip;
	}

	public void setVip(int vip) {
		this.vip = vip;
	}

	public String getDaySign() {
		return daySign;
	}

	public void setDaySign(String daySign) {
		this.daySign = daySign;
	}

}
