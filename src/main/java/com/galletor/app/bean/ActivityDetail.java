/*
 * Holds one activity's detail as plain fields, from text and counters to nested lists of comments,
 * price packages, praise users and sign users, each reached through its own getter and setter. The
 * overrides at the end answer the inherited share contract from those same fields, so the share
 * picture, title, text and id follow whatever display image, title, short description and id were
 * last set. No method checks or converts values, and fields stay null or zero until a setter runs.
 */
package com.galletor.app.bean;

import com.galletor.app.http.UrlPath;

import java.util.List;

/**
 * Extends ShareBase, so besides holding data it must answer the share queries implemented at the
 * bottom, all from its own fields.
 */
public class ActivityDetail extends ShareBase {
	/**
	 * Setters assign the list reference directly, so a caller that keeps the list and later alters
	 * it changes what this object reports.
	 */
	private List<Comment> commentList;
	private List<PricePackage> priceList;
	/**
	 * Numeric status code kept beside statusName, its text form; the two are set separately and
	 * nothing here keeps them in step.
	 */
	private int status;
	private String content;
	private String startDate;
	private String signUser;
	private String displayImage;
	private String signedDate;
	private String statusName;
	/**
	 * Stored as text rather than a number, like signMoney and progressValue, so any arithmetic on
	 * it needs parsing first.
	 */
	private String totalUser;
	private String endDate;
	private String shortDesc;
	private String signMoney;
	private String leaderName;
	/**
	 * Counters read 0 when the setter is never called, so a zero and a missing value cannot be
	 * told apart.
	 */
	private int shares;
	private String id;
	private String typeName;
	private int pageViews;
	private String title;
	private String customUserName;
	private int days;
	private int praises;
	private String customUserId;
	private String progressValue;
	private String customUserImage;
	private int progressType;
	private int comments;
	private List<PraiseUser> praiseUsers;
	/**
	 * Separate from the signUser text field above: that one is a single string, this one is a list
	 * of entries.
	 */
	private List<SignUser> signUsers;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<Comment> getCommentList() {
		return commentList;
	}

	public void setCommentList(List<Comment> commentList) {
		this.commentList = commentList;
	}

	public List<PricePackage> getPriceList() {
		return priceList;
	}

	public void setPriceList(List<PricePackage> priceList) {
		this.priceList = priceList;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setSignUser(String signUser) {
		this.signUser = signUser;
	}

	public void setDisplayImage(String displayImage) {
		this.displayImage = displayImage;
	}

	public void setSignedDate(String signedDate) {
		this.signedDate = signedDate;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public void setTotalUser(String totalUser) {
		this.totalUser = totalUser;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	public void setSignMoney(String signMoney) {
		this.signMoney = signMoney;
	}

	public void setLeaderName(String leaderName) {
		this.leaderName = leaderName;
	}

	public void setShares(int shares) {
		this.shares = shares;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setPageViews(int pageViews) {
		this.pageViews = pageViews;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setCustomUserName(String customUserName) {
		this.customUserName = customUserName;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public void setPraises(int praises) {
		this.praises = praises;
	}

	public void setCustomUserId(String customUserId) {
		this.customUserId = customUserId;
	}

	public void setProgressValue(String progressValue) {
		this.progressValue = progressValue;
	}

	public void setCustomUserImage(String customUserImage) {
		this.customUserImage = customUserImage;
	}

	public void setProgressType(int progressType) {
		this.progressType = progressType;
	}

	public void setComments(int comments) {
		this.comments = comments;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getSignUser() {
		return signUser;
	}

	public String getDisplayImage() {
		return displayImage;
	}

	public String getSignedDate() {
		return signedDate;
	}

	public String getStatusName() {
		return statusName;
	}

	public String getTotalUser() {
		return totalUser;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getShortDesc() {
		return shortDesc;
	}

	public String getSignMoney() {
		return signMoney;
	}

	public String getLeaderName() {
		return leaderName;
	}

	public int getShares() {
		return shares;
	}

	public String getId() {
		return id;
	}

	public String getTypeName() {
		return typeName;
	}

	public int getPageViews() {
		return pageViews;
	}

	public String getTitle() {
		return title;
	}

	public String getCustomUserName() {
		return customUserName;
	}

	public int getDays() {
		return days;
	}

	public int getPraises() {
		return praises;
	}

	public String getCustomUserId() {
		return customUserId;
	}

	public String getProgressValue() {
		return progressValue;
	}

	public String getCustomUserImage() {
		return customUserImage;
	}

	public int getProgressType() {
		return progressType;
	}

	public int getComments() {
		return comments;
	}

	public List<PraiseUser> getPraiseUsers() {
		return praiseUsers;
	}

	public void setPraiseUsers(List<PraiseUser> praiseUsers) {
		this.praiseUsers = praiseUsers;
	}

	public List<SignUser> getSignUsers() {
		return signUsers;
	}

	public void setSignUsers(List<SignUser> signUsers) {
		this.signUsers = signUsers;
	}

	@Override
	public String getSharePicUrl() {
		// The share picture is whatever display image was set, or null if none was.
		return getDisplayImage();
	}

	@Override
	public String getSharetitle() {
		return getTitle();
	}

	@Override
	public String getShareUrl() {
		// Builds the share link by appending the id as a query parameter; with id "42" the result
		// is the constant followed by "?id=42", and with no id set Java string concatenation
		// yields "?id=null".
		return UrlPath.HTTP_ACTDETAIL_SHARE + "?id=" + getId();
	}

	@Override
	public String getShareContent() {
		// The shared text is the short description, not the full content.
		return getShortDesc();
	}

	@Override
	public String getShareId() {
		return getId();
	}

	@Override
	public String getShareType() {
		// Fixed type code returned for every activity detail, whatever its fields hold.
		return "1";
	}
}
