/*
 * Gathers one order-linked record, where several values appear twice: as a raw field and as a
 * matching String-suffixed field, such as payType and payTypeString or createDate and
 * createDateString. Setters assign and getters return with no conversion, so each pair is filled
 * independently and the class never derives one from the other. An extra isCheck flag sits beside
 * the data and starts false.
 */
package com.galletor.app.bean;

/**
 * As an Entity it is Serializable, and since no field is transient, serialization carries every
 * field, isCheck included.
 */
public class ConnectBean extends Entity {
	
	private String phone ; 
	private String orderStatusString  ; 
	private String modifierName  ; 
	private String orderCode  ; 
	private String modifyDate  ; 
	private String activityId  ; 
	private String id  ; 
	private String name  ; 
	private String payDate  ; 
	private String createDate  ; 
	private String orderId  ; 
	/**
	 * status and papersType are ints, while orderStatus and payType are strings; their text
	 * partners are stored apart, never computed from them.
	 */
	private int status  ; 
	private int papersType  ; 
	private String creatorId  ; 
	/**
	 * Stored beside name and phone as separate strings; no setter here checks format or emptiness.
	 */
	private String urgentName  ; 
	private String orderStatus  ; 
	private String payTypeString  ; 
	private String papersTypeString  ; 
	private String createDateString  ; 
	private String modifierId  ; 
	private String creatorName  ; 
	private String urgentPhone  ; 
	private String papersNum  ; 
	private String payType  ; 
	private String modifyDateString  ; 
	private String payDateString  ; 
	/**
	 * Starts false, and within this class only setIsCheck changes it.
	 */
	private boolean isCheck;
	
	/**
	 * Returns the flag last passed to setIsCheck, or false if it was never called.
	 */
	public boolean isCheck() {
		return isCheck;
	}
	
	public void setIsCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
	
	public void setPhone(String phone) {
		this.phone = phone;
	}
	 
	public void setOrderStatusString(String orderStatusString) {
		this.orderStatusString = orderStatusString;
	}
	 
	public void setModifierName(String modifierName) {
		this.modifierName = modifierName;
	}
	 
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	 
	public void setModifyDate(String modifyDate) {
		this.modifyDate = modifyDate;
	}
	 
	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
	 
	/**
	 * id and orderId are distinct fields; setting one leaves the other unchanged.
	 */
	public void setId(String id) {
		this.id = id;
	}
	 
	public void setName(String name) {
		this.name = name;
	}
	 
	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}
	 
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	 
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	 
	public void setStatus(int status) {
		this.status = status;
	}
	 
	public void setPapersType(int papersType) {
		this.papersType = papersType;
	}
	 
	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}
	 
	public void setUrgentName(String urgentName) {
		this.urgentName = urgentName;
	}
	 
	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}
	 
	public void setPayTypeString(String payTypeString) {
		this.payTypeString = payTypeString;
	}
	 
	public void setPapersTypeString(String papersTypeString) {
		this.papersTypeString = papersTypeString;
	}
	 
	/**
	 * The text form of the creation date is supplied by the caller; setCreateDate does not update
	 * it.
	 */
	public void setCreateDateString(String createDateString) {
		this.createDateString = createDateString;
	}
	 
	public void setModifierId(String modifierId) {
		this.modifierId = modifierId;
	}
	 
	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}
	 
	public void setUrgentPhone(String urgentPhone) {
		this.urgentPhone = urgentPhone;
	}
	 
	public void setPapersNum(String papersNum) {
		this.papersNum = papersNum;
	}
	 
	public void setPayType(String payType) {
		this.payType = payType;
	}
	 
	public void setModifyDateString(String modifyDateString) {
		this.modifyDateString = modifyDateString;
	}
	 
	/**
	 * Like the other String-suffixed fields, the payment date text is not derived from payDate.
	 */
	public void setPayDateString(String payDateString) {
		this.payDateString = payDateString;
	}
	 
	public String getPhone() {
		return phone;
	}
	 
	public String getOrderStatusString() {
		return orderStatusString;
	}
	 
	public String getModifierName() {
		return modifierName;
	}
	 
	public String getOrderCode() {
		return orderCode;
	}
	 
	public String getModifyDate() {
		return modifyDate;
	}
	 
	public String getActivityId() {
		return activityId;
	}
	 
	public String getId() {
		return id;
	}
	 
	public String getName() {
		return name;
	}
	 
	public String getPayDate() {
		return payDate;
	}
	 
	public String getCreateDate() {
		return createDate;
	}
	 
	public String getOrderId() {
		return orderId;
	}
	 
	/**
	 * Returns 0 when setStatus was never called, which a caller cannot tell apart from a real
	 * status of 0.
	 */
	public int getStatus() {
		return status;
	}
	 
	public int getPapersType() {
		return papersType;
	}
	 
	public String getCreatorId() {
		return creatorId;
	}
	 
	public String getUrgentName() {
		return urgentName;
	}
	 
	public String getOrderStatus() {
		return orderStatus;
	}
	 
	public String getPayTypeString() {
		return payTypeString;
	}
	 
	public String getPapersTypeString() {
		return papersTypeString;
	}
	 
	public String getCreateDateString() {
		return createDateString;
	}
	 
	public String getModifierId() {
		return modifierId;
	}
	 
	public String getCreatorName() {
		return creatorName;
	}
	 
	public String getUrgentPhone() {
		return urgentPhone;
	}
	 
	public String getPapersNum() {
		return papersNum;
	}
	 
	public String getPayType() {
		return payType;
	}
	 
	public String getModifyDateString() {
		return modifyDateString;
	}
	 
	public String getPayDateString() {
		return payDateString;
	}
	 
}
