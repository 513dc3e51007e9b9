/*
 * Draws a spinner that needs no progress value: a full ring, then a 90-degree arc whose start
 * angle comes from the uptime clock. It redraws every 30 ms while visible.
 */
package com.galletor.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载图片时显示的环形进度：灰色圆环上转动一段白色圆弧，不需要设置进度值。
 */
public class CircleProgressBar extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private int strokeWidth = 6;

	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
	}

	/** 圆环粗细，单位 px */
	public void setProgressStrokeWidth(int width) {
		strokeWidth = width;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float half = strokeWidth / 2f;
		float size = Math.min(getWidth(), getHeight());
		// The oval is inset by half the stroke so the stroke stays inside the square; for example,
		// size 100 with stroke 6 spans 3 to 97.
		oval.set(half, half, size - half, size - half);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(0x66ffffff);
		canvas.drawArc(oval, 0, 360, false, paint);
		paint.setColor(0xffffffff);
		// The start angle advances one degree per 3 ms, so one full turn takes about 1080 ms.
		canvas.drawArc(oval, (SystemClock.uptimeMillis() / 3) % 360, 90, false, paint);
		// Only this view's own visibility is checked. Once it is not VISIBLE the redraw loop stops
		// until something invalidates the view again.
		if (getVisibility() == VISIBLE) {
			postInvalidateDelayed(30);
		}
	}
}
