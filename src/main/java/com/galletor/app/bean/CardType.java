package com.galletor.app.bean;

/**
 * 证件类型字典项（name 显示，value 提交）；isCheck 只在客户端用于单选
 */
public class CardType extends Entity {
	private String name;
	private String value;
	/**
	 * Starts false and is set only on the client; setCheck touches this entry alone, so
	 * single-choice code must clear the other entries itself.
	 */
	private boolean isCheck;

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
}
