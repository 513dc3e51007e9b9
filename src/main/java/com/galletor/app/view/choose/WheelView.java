/*
 * Draws a vertical wheel of integers and turns drags into value changes. setCurrentValue clamps
 * current into [min, max] and is the only place listeners are notified; setRange goes through it,
 * so narrowing the range can move the value and fire listeners. offset holds the drag distance
 * left over between steps, and onDraw shifts every label by it.
 */
package com.galletor.app.view.choose;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 数字滚轮：显示 min 到 max 之间的数（按 format 格式化），上下拖动选择，松手停在最近的一项。
 * 选中值变化时通知 OnWheelChangedListener。
 */
public class WheelView extends View {
	/**
	 * Measuring asks for five rows, and onDraw paints one extra row above and below so rows
	 * sliding in during a drag are visible.
	 */
	private static final int VISIBLE_ITEMS = 5;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private int min;
	private int max;
	private int current;
	private String format = "%d";
	private float itemHeight;
	private float lastY;
	private float offset;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		paint.setTextSize(16 * density);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setStrokeWidth(density);
		// 40dp per row; row spacing and the drag step thresholds both use it.
		itemHeight = 40 * density;
	}

	/** 设置可选范围；当前值保留，超出范围时取最近的端点 */
	public void setRange(int min, int max, String format) {
		this.min = min;
		this.max = max;
		this.format = format;
		// Reapplying the current value clamps it into the new range; if it moves, listeners fire
		// with the new format already set.
		setCurrentValue(current);
	}

	public int getCurrentValue() {
		return current;
	}

	public void setCurrentValue(int value) {
		int old = current;
		// Example: with range 1–12, value 14 becomes 12 and value 0 becomes 1.
		current = Math.max(min, Math.min(max, value));
		invalidate();
		// Listeners fire only on a real change, so setting the same value again is silent.
		if (old != current) {
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, current);
			}
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width follows the parent spec; height asks for five rows, 200 px at density 1, but
		// resolveSize lets an exact or smaller spec win.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float centerY = getHeight() / 2f;
		// Half of descent plus ascent is negative half the text height; subtracting it centres the
		// glyphs on y.
		float textOffset = (paint.descent() + paint.ascent()) / 2;
		// i runs from -3 to 3: two rows each side of the centre plus one more each side for rows
		// dragged into view; values outside [min, max] stay blank.
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			int value = current + i;
			if (value < min || value > max) {
				continue;
			}
			float y = centerY + i * itemHeight + offset;
			paint.setColor(i == 0 ? 0xff333333 : 0xffaaaaaa);
			canvas.drawText(String.format(Locale.US, format, value), getWidth() / 2f, y - textOffset, paint);
		}
		paint.setColor(0xffdddddd);
		// The two lines bound the centre row, marking the selected value.
		canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
		canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			// Stops parent scroll containers from taking over the drag once it starts on the
			// wheel.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			// Dragging down makes offset positive, which steps toward smaller values. Example:
			// itemHeight 40, drag down 50: 50 > 20, so current drops by one and offset becomes 10.
			offset += event.getY() - lastY;
			lastY = event.getY();
			// 拖过半项就换到相邻一项，到头后不再移动
			while (offset > itemHeight / 2 && current > min) {
				offset -= itemHeight;
				setCurrentValue(current - 1);
			}
			while (offset < -itemHeight / 2 && current < max) {
				offset += itemHeight;
				setCurrentValue(current + 1);
			}
			// At min or max the loops stop stepping, so the offset is capped at half a row to keep
			// the end value inside its slot.
			offset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offset));
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Releasing snaps back to the selected row; the value was already chosen during the
			// move.
			offset = 0;
			invalidate();
			break;
		}
		// Returning true keeps the rest of the gesture coming to this view.
		return true;
	}
}
