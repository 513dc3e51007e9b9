/*
 * Shows one of four states through setErrorType, which sets visibility, spinner and message
 * together. The click wrapper installed in the constructor ignores taps while loading and
 * otherwise forwards them to the listener stored by setOnLayoutClickListener.
 */
package com.galletor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galletor.app.R;

/**
 * Overlay over a list for its loading, empty and error states; gone for HIDE_LAYOUT. A tap in the
 * empty or error state calls the layout click listener (the list bases reload).
 */
public class EmptyLayout extends LinearLayout {

	public static final int HIDE_LAYOUT = 0;
	public static final int NETWORK_LOADING = 1;
	public static final int NODATA = 2;
	public static final int NETWORK_ERROR = 3;

	private ProgressBar progressBar;
	private TextView textView;
	/**
	 * Starts as NETWORK_LOADING, so taps are ignored until setErrorType moves to another state.
	 * The child views keep their layout defaults until that first call.
	 */
	private int state = NETWORK_LOADING;
	private OnClickListener listener;

	public EmptyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		// A background set in XML is kept; otherwise opaque white hides the list underneath.
		if (getBackground() == null) {
			setBackgroundColor(0xFFFFFFFF);
		}
		// Inflated with this as root, so the children are attached and findViewById on this finds
		// them.
		LayoutInflater.from(context).inflate(R.layout.view_empty_layout, this);
		progressBar = (ProgressBar) findViewById(R.id.empty_progress);
		textView = (TextView) findViewById(R.id.empty_text);
		// A later plain setOnClickListener would replace this wrapper and its loading check, so
		// callers register through setOnLayoutClickListener.
		super.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (state != NETWORK_LOADING && listener != null) {
					listener.onClick(v);
				}
			}
		});
	}

	public void setErrorType(int type) {
		state = type;
		setVisibility(type == HIDE_LAYOUT ? GONE : VISIBLE);
		progressBar.setVisibility(type == NETWORK_LOADING ? VISIBLE : GONE);
		// Any type other than NODATA or NETWORK_ERROR gets the loading text, including
		// HIDE_LAYOUT, where the whole layout is gone anyway.
		textView.setText(type == NODATA ? "暂无数据" : type == NETWORK_ERROR ? "加载失败，点击重试" : "加载中...");
	}

	public void setOnLayoutClickListener(OnClickListener listener) {
		this.listener = listener;
	}
}
