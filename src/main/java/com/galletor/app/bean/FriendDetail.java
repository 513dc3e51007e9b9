/*
 * Bundles one friend's profile with three nested lists: activity entries as FriendActivityBean,
 * wishes, and Customs posts. Setters keep the list objects they are given and getters return them,
 * so callers share one list instance and edits made through either side show on both. The counters
 * activityCount and customCount are set separately and never derived from the sizes of those
 * lists.
 */
package com.galletor.app.bean;

import java.util.List;

public class FriendDetail extends Entity {
	
	/**
	 * May differ from activityList.size(), since the two are set independently.
	 */
	private int activityCount ; 
	private String id  ; 
	private int vip  ; 
	private String weixin  ; 
	private String remark  ; 
	private String email  ; 
	private String userName  ;
	private String headPic ; 
	/**
	 * credit and vip are ints that read 0 when never set.
	 */
	private int credit  ; 
	/**
	 * Likewise independent of customList.size().
	 */
	private int customCount  ; 
	private String qq  ; 
	private String phone; 
	/**
	 * Null until setActivityList runs, so callers iterating it must check for null first.
	 */
	private List<FriendActivityBean> activityList;
	private List<Wish> wishList;
	private List<Customs> customList;
	
	/**
	 * Returns the stored reference itself, not a copy.
	 */
	public List<FriendActivityBean> getActivityList() {
		return activityList;
	}
	
	public String getPhone() {
		return phone;
	}
	
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public void setActivityList(List<FriendActivityBean> activityList) {
		this.activityList = activityList;
	}
	
	public List<Wish> getWishList() {
		return wishList;
	}
	
	public void setWishList(List<Wish> wishList) {
		this.wishList = wishList;
	}
	
	public List<Customs> getCustomList() {
		return customList;
	}
	
	public void setCustomList(List<Customs> customList) {
		this.customList = customList;
	}
	
	public void setActivityCount(int activityCount) {
		this.activityCount = activityCount;
	}
	 
	public void setId(String id) {
		this.id = id;
	}
	 
	public void setVip(int vip) {
		this.vip = vip;
	}
	 
	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}
	 
	public void setRemark(String remark) {
		this.remark = remark;
	}
	 
	public void setEmail(String email) {
		this.email = email;
	}
	 
	public void setUserName(String userName) {
		this.userName = userName;
	}
	 
	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}
	 
	public void setCredit(int credit) {
		this.credit = credit;
	}
	 
	public void setCustomCount(int customCount) {
		this.customCount = customCount;
	}
	 
	public void setQq(String qq) {
		this.qq = qq;
	}
	 
	public int getActivityCount() {
		return activityCount;
	}
	 
	public String getId() {
		return id;
	}
	 
	public int getVip() {
		return vip;
	}
	 
	public String getWeixin() {
		return weixin;
	}
	 
	public String getRemark() {
		return remark;
	}
	 
	public String getEmail() {
		return email;
	}
	 
	public String getUserName() {
		return userName;
	}
	 
	public String getHeadPic() {
		return headPic;
	}
	 
	public int getCredit() {
		return credit;
	}
	 
	public int getCustomCount() {
		return customCount;
	}
	 
	public String getQq() {
		return qq;
	}
	 

}
