/*
 * Date picker popup with year, month and day wheels. The constructor hands the three wheels and
 * the allowed start and end calendars to a TimeChooseUtil, seeds it with defaultTime and builds
 * the popup. The ok button reads the chosen date back from that helper as a string for the
 * listener, then closes the popup. The cancel button only closes it.
 */
package com.galletor.app.view.choose;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galletor.app.R;

import java.util.Calendar;

public class DateChooserWidget implements OnClickListener {

	private PopupWindow mPopupWindow;
	private LayoutInflater mInflater;
	private View mAnchorView;
	private OnDateSetFinishListener mOnDateSetFinishListener;


	private TimeChooseUtil mTimeChooseUtil;

	public DateChooserWidget(Context ctx, View anchorView, String textTitle,
			String defaultTime, Calendar startTime, Calendar endTime) {

		mInflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mAnchorView = anchorView;
		
		View layout = mInflater.inflate(R.layout.iphone_timeui, null);

		layout.findViewById(R.id.cancel).setOnClickListener(this);
		layout.findViewById(R.id.ok).setOnClickListener(this);
		WheelView yearView = (WheelView) layout.findViewById(R.id.year);
		WheelView monthView = (WheelView) layout.findViewById(R.id.month);
		WheelView dayView = (WheelView) layout.findViewById(R.id.day);
		mTimeChooseUtil = new TimeChooseUtil(ctx, yearView, monthView,
				dayView, startTime, endTime);
		mTimeChooseUtil.makeExpectBornTimeUI(defaultTime);

		// A null or empty title leaves the layout's own title text in place.
		if (!TextUtils.isEmpty(textTitle)) {
			TextView title = (TextView) layout.findViewById(R.id.title);
			title.setText(textTitle);
		}

		mPopupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setAnimationStyle(R.style.iphone_ui_anim);

	}

	public void show() {
		// The anchor only supplies the window; Gravity.BOTTOM with zero offsets places the popup
		// at the bottom of that window.
		if (mPopupWindow != null)
			mPopupWindow.showAtLocation(mAnchorView, Gravity.BOTTOM, 0, 0);
	}

	public void dismiss() {
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
	}

	public void setOnDateSetFinishListener(OnDateSetFinishListener listener) {
		mOnDateSetFinishListener = listener;
	}



	public interface OnDateSetFinishListener {

		void onDateSetFinish(String time);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			dismiss();
			break;
		case R.id.ok:
			// The listener runs before dismiss, so the popup is still showing while it handles the
			// time string.
			clickFinish(v);
			dismiss();
			break;
		default:
			break;
		}
	}

	private void clickFinish(View v) {
		// Without a listener, ok still closes the popup but the selection is dropped.
		if (mOnDateSetFinishListener != null) {
			mOnDateSetFinishListener.onDateSetFinish(mTimeChooseUtil
					.getTimeStr());
		}

	}
}
