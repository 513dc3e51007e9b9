/*
 * Tracks its own height across size changes to report soft-keyboard state to a single listener.
 */
package com.galletor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 根布局，从自身高度的变化判断软键盘弹出或收起（Activity 需 adjustResize）：
 * 比见过的最大高度矮很多时为弹出，回到最大高度时为收起。状态变化时才通知。
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {
	public static final int KEYBOARD_STATE_INIT = -1;
	public static final int KEYBOARD_STATE_HIDE = -2;
	public static final int KEYBOARD_STATE_SHOW = -3;

	private int maxHeight;
	private int state = KEYBOARD_STATE_INIT;
	private IOnKeyboardStateChangedListener listener;

	public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// maxHeight only grows, so it stands for the height without a keyboard; it starts at 0, so
		// the first size seen becomes it.
		if (h > maxHeight) {
			maxHeight = h;
		}
		// 软键盘至少占去高度的五分之一
		int newState = h < maxHeight * 4 / 5 ? KEYBOARD_STATE_SHOW : h == maxHeight && state == KEYBOARD_STATE_SHOW ? KEYBOARD_STATE_HIDE : state;
		if (newState != state) {
			state = newState;
			if (listener != null) {
				listener.onKeyboardStateChanged(state);
			}
		}
	}

	public interface IOnKeyboardStateChangedListener {
		void onKeyboardStateChanged(int state);
	}
}
