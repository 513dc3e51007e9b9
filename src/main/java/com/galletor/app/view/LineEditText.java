/*
 * Edit field that draws a light grey 2-pixel line across its bottom edge after the normal text
 * drawing.
 */
package com.galletor.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 底部画一条线的输入框（评论/留言输入栏）。
 */
public class LineEditText extends EditText {
	private final Paint paint = new Paint();

	public LineEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xffcccccc);
		paint.setStrokeWidth(2);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The canvas is translated by the scroll, so adding the scroll offsets keeps the line at
		// the visible bottom while the text scrolls.
		float y = getHeight() - 1 + getScrollY();
		canvas.drawLine(getScrollX(), y, getScrollX() + getWidth(), y, paint);
	}
}
