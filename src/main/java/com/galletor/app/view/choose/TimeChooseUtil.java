/*
 * Ties three WheelViews into a date picker bounded by startTime and endTime. The year wheel drives
 * updateMonths, and year and month together drive updateDays; each narrows the range of the wheel
 * that depends on it, and WheelView.setRange clamps the kept value into that range.
 * makeExpectBornTimeUI has to run before the wheels are used: it sets ranges and initial values,
 * then attaches listeners so later scrolling keeps months and days valid.
 */
package com.galletor.app.view.choose;

import android.content.Context;

import java.util.Calendar;
import java.util.Locale;

/**
 * 驱动年、月、日三个滚轮：年份从 startTime 到 endTime，边界年份的月、日按范围截取，
 * 日数随年月变化。getTimeStr() 返回 "yyyy-MM-dd"。
 */
public class TimeChooseUtil {
	private WheelView yearView;
	private WheelView monthView;
	private WheelView dayView;
	private Calendar startTime;
	private Calendar endTime;

	public TimeChooseUtil(Context ctx, WheelView yearView, WheelView monthView, WheelView dayView,
			Calendar startTime, Calendar endTime) {
		this.yearView = yearView;
		this.monthView = monthView;
		this.dayView = dayView;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	/**
	 * 按 defaultTime（"yyyy-MM-dd"，可带时间）选中日期；为空或无法解析时选 endTime。
	 */
	public void makeExpectBornTimeUI(String defaultTime) {
		// Calendar months are zero-based, so one is added to get 1–12 like the wheels.
		int[] date = { endTime.get(Calendar.YEAR), endTime.get(Calendar.MONTH) + 1, endTime.get(Calendar.DAY_OF_MONTH) };
		if (defaultTime != null) {
			// Splitting on runs of non-digits accepts any separators: "yyyy/MM/dd HH:mm" yields
			// five parts, of which only the first three are read; fewer than three parts keeps
			// endTime.
			String[] parts = defaultTime.trim().split("\\D+");
			try {
				if (parts.length >= 3) {
					date = new int[] { Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]) };
				}
			} catch (NumberFormatException e) {
				// 保留 endTime
			}
		}
		// Ranges are set in dependency order, year, then months for that year, then days for that
		// month, so each setCurrentValue is clamped against the right bounds.
		yearView.setRange(startTime.get(Calendar.YEAR), endTime.get(Calendar.YEAR), "%d年");
		yearView.setCurrentValue(date[0]);
		updateMonths();
		monthView.setCurrentValue(date[1]);
		updateDays();
		dayView.setCurrentValue(date[2]);
		// Listeners are attached only after the initial values are in place, so the setup above
		// triggers no updates through them.
		yearView.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Months come first because updateDays reads the month wheel, which setRange may
				// just have clamped.
				updateMonths();
				updateDays();
			}
		});
		monthView.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateDays();
			}
		});
	}

	private void updateMonths() {
		int year = yearView.getCurrentValue();
		// Boundary years start or end at the boundary's month; with startTime in month 9, the
		// first year offers 09 to 12.
		int first = year == startTime.get(Calendar.YEAR) ? startTime.get(Calendar.MONTH) + 1 : 1;
		int last = year == endTime.get(Calendar.YEAR) ? endTime.get(Calendar.MONTH) + 1 : 12;
		monthView.setRange(first, last, "%02d月");
	}

	private void updateDays() {
		int year = yearView.getCurrentValue();
		int month = monthView.getCurrentValue();
		Calendar c = Calendar.getInstance();
		// clear() drops the current time fields so the calendar holds exactly the first of the
		// chosen month; getActualMaximum then gives 28 to 31, leap Februaries included.
		c.clear();
		c.set(year, month - 1, 1);
		int first = year == startTime.get(Calendar.YEAR) && month == startTime.get(Calendar.MONTH) + 1
				? startTime.get(Calendar.DAY_OF_MONTH) : 1;
		int last = year == endTime.get(Calendar.YEAR) && month == endTime.get(Calendar.MONTH) + 1
				? endTime.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
		dayView.setRange(first, last, "%02d日");
	}

	public String getTimeStr() {
		// Locale.US keeps the digits ASCII whatever the device locale is.
		return String.format(Locale.US, "%04d-%02d-%02d", yearView.getCurrentValue(),
				monthView.getCurrentValue(), dayView.getCurrentValue());
	}
}
