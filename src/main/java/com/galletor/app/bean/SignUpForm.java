/*
 * One participant's sign-up data, filled through setters and sent as JSON; papersType takes a
 * CardType.value, and extendValueList carries the activity's extra fields.
 */
package com.galletor.app.bean;

import java.util.List;

/**
 * 一位参与者的报名信息，以 JSON 提交（activityUser/v1/addAll.json）
 */
public class SignUpForm extends Entity {
	private String name;
	private String phone;
	private String papersType; // 证件类型 CardType.value
	private String papersNum;
	private String urgentName;
	private String urgentPhone;
	/**
	 * Has a setter but no getter; a serializer that reads fields directly, such as Gson in
	 * JsonParseUtils.tranferSrt, still writes it.
	 */
	private List<SignUpFormExtend> extendValueList; // 活动的附加项

	public String getName() {
		return name;
	}

	/**
	 * Any field left null is dropped from the JSON, because Gson skips null fields by default.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPapersType() {
		return papersType;
	}

	public void setPapersType(String papersType) {
		this.papersType = papersType;
	}

	public String getPapersNum() {
		return papersNum;
	}

	public void setPapersNum(String papersNum) {
		this.papersNum = papersNum;
	}

	public String getUrgentName() {
		return urgentName;
	}

	public void setUrgentName(String urgentName) {
		this.urgentName = urgentName;
	}

	public String getUrgentPhone() {
		return urgentPhone;
	}

	public void setUrgentPhone(String urgentPhone) {
		this.urgentPhone = urgentPhone;
	}

	public void setExtendValueList(List<SignUpFormExtend> extendValueList) {
		this.extendValueList = extendValueList;
	}
}
