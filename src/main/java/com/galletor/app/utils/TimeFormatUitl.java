/*
 * Formats today, or the first day of the current month, as yyyy-MM-dd in the device time zone. A
 * new SimpleDateFormat per call avoids sharing that non-thread-safe class.
 */
package com.galletor.app.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期文本 yyyy-MM-dd
 */
public class TimeFormatUitl {

	private static String format(Calendar c) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
	}

	/** 本月第一天 */
	public static String getFirstDayOfMonth() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DAY_OF_MONTH, 1);
		return format(c);
	}

	public static String getToday() {
		return format(Calendar.getInstance());
	}
}
