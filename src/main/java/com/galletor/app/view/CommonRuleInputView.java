/*
 * Inflates view_common_rule_input and applies title, hint, input type and length limit from XML
 * attributes to its one EditText. It exposes that EditText and its text to callers.
 */
package com.galletor.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galletor.app.R;

/**
 * 标签加输入框的一行，由 view_common_rule_input 生成。标签和输入规则取自 XML 属性
 * （styleable CommonRuleInputView：cri_title、android:hint、android:inputType、android:maxLength）。
 * 输入框被禁用时，整行接收点击（如生日一行弹出日期选择）。
 */
public class CommonRuleInputView extends LinearLayout {
	private EditText contentEt;

	public CommonRuleInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflated without attaching and added at the end, so the row layout is this
		// LinearLayout's only child.
		View view = LayoutInflater.from(context).inflate(R.layout.view_common_rule_input, this, false);
		contentEt = (EditText) view.findViewById(R.id.cri_content_et);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonRuleInputView);
		((TextView) view.findViewById(R.id.cri_title_tv)).setText(a.getString(R.styleable.CommonRuleInputView_cri_title));
		contentEt.setHint(a.getString(R.styleable.CommonRuleInputView_android_hint));
		// An inputType of 0 means the attribute is absent, so the input type from the layout is
		// kept.
		int inputType = a.getInt(R.styleable.CommonRuleInputView_android_inputType, 0);
		if (inputType != 0) {
			contentEt.setInputType(inputType);
		}
		int maxLength = a.getInt(R.styleable.CommonRuleInputView_android_maxLength, 0);
		if (maxLength > 0) {
			// setFilters replaces any filters the EditText already had with just this length
			// limit.
			contentEt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
		}
		a.recycle();
		addView(view);
	}

	public EditText getEditText() {
		return contentEt;
	}

	/** 当前输入的文字，空时为 "" */
	public String getItemContent() {
		return contentEt.getText().toString();
	}

	public void setItemContent(String text) {
		contentEt.setText(text == null ? "" : text);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While the field is disabled, every touch is intercepted, so the row's own click listener
		// handles it instead of the EditText. When the field is enabled, normal LinearLayout
		// interception applies.
		return !contentEt.isEnabled() || super.onInterceptTouchEvent(ev);
	}
}
