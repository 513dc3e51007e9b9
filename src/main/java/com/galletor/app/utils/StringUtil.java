/*
 * String and list checks. Every check returns a result for null instead of throwing, and text is
 * trimmed before pattern matching.
 */
package com.galletor.app.utils;

import java.util.List;
import java.util.regex.Pattern;

public class StringUtil {

	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/**
	 * null、空串或只有空白时为 true
	 */
	public static boolean isNull(String s) {
		return s == null || s.trim().length() == 0;
	}

	public static boolean isListNoNull(List<?> list) {
		return list != null && list.size() > 0;
	}

	/**
	 * 11 位大陆手机号
	 */
	public static boolean isMobileNO(String s) {
		// For example, " 13812345678 " matches after trimming, while 12345678901 fails because the
		// second digit must be 3 to 9.
		return s != null && MOBILE.matcher(s.trim()).matches();
	}

	public static boolean isEmail(String s) {
		return s != null && EMAIL.matcher(s.trim()).matches();
	}
}
