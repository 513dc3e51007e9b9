/*
 * Radio button that can draw a red dot over its normal drawing; setTipOn stores the flag and
 * invalidates so onDraw picks it up.
 */
package com.galletor.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 底部导航的单选按钮；setTipOn(true) 时在右上角画一个小红点（如有新版本）。
 */
public class TipButton extends RadioButton {
	private boolean tipOn;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public TipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.RED);
	}

	public void setTipOn(boolean tipOn) {
		this.tipOn = tipOn;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (tipOn) {
			// Radius is 4dp in pixels and the centre sits one diameter below the top. Example:
			// density 2 gives r 8 px, centre 16 px down at three quarters of the width.
			float r = 4 * getResources().getDisplayMetrics().density;
			canvas.drawCircle(getWidth() * 3 / 4f, r * 2, r, paint);
		}
	}
}
