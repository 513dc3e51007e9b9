/*
 * Adds to Wish a selection flag used in edit mode, set only on the client; it starts false.
 */
package com.galletor.app.bean;

/**
 * 我的心愿单的一项：Wish 加上编辑时的选中标记
 */
public class WishBean extends Wish {
	private boolean isCheck;

	public boolean isCheck() {
		return isCheck;
	}

	public void setIsCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
}
