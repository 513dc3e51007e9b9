/*
 * Puts one inflated value-over-label layout inside this LinearLayout and exposes a setter for the
 * value and the label view itself.
 */
package com.galletor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galletor.app.R;

/**
 * 个人数据格：上面是数值，下面是说明（定制、游学、贡献值），由 view_member_datum 生成。
 */
public class MemberDatumView extends LinearLayout {
	private TextView datumValTv;
	private TextView tagTv;

	public MemberDatumView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Passing this as root with attachToRoot false gives the inflated view layout params from
		// this layout; addView then adds it as the only child.
		View view = LayoutInflater.from(context).inflate(R.layout.view_member_datum, this, false);
		datumValTv = (TextView) view.findViewById(R.id.datum_val_tv);
		tagTv = (TextView) view.findViewById(R.id.datum_tag_tv);
		addView(view);
	}

	/**
	 * Returns the label view itself, so callers change its text or style directly.
	 */
	public TextView getTvTag() {
		return tagTv;
	}

	public void setDatumVal(String val) {
		datumValTv.setText(val);
	}
}
