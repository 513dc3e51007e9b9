/*
 * Holds a short activity entry as an id, a name, two date strings and two int counters, all behind
 * plain accessors.
 */
package com.galletor.app.bean;

public class FriendActivityBean extends Entity {
	
	private String id ; 
	/**
	 * praises and comments are ints that read 0 until set, while the dates stay unparsed strings.
	 */
	private int praises ; 
	private String activityDate ; 
	private String createDate ; 
	private String activityName ; 
	private int comments ; 
	public void setId(String id) {
		this.id = id;
	}
	public void setPraises(int praises) {
		this.praises = praises;
	}
	/**
	 * activityDate and createDate are separate; setting one leaves the other null.
	 */
	public void setActivityDate(String activityDate) {
		this.activityDate = activityDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}
	public void setComments(int comments) {
		this.comments = comments;
	}
	public String getId() {
		return id;
	}
	public int getPraises() {
		return praises;
	}
	public String getActivityDate() {
		return activityDate;
	}
	public String getCreateDate() {
		return createDate;
	}
	public String getActivityName() {
		return activityName;
	}
	public int getComments() {
		return comments;
	}
	 

}
