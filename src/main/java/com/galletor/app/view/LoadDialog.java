/*
 * Loading dialog whose layout and message view are set up in the constructor, so setMessage works
 * any time after construction.
 */
package com.galletor.app.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.galletor.app.R;

/**
 * 居中的加载框：转圈加一行文字。点外部不消失；文字可在 show() 之后再设。
 */
public class LoadDialog extends Dialog {
	private TextView messageTv;

	public LoadDialog(Context context) {
		super(context, R.style.picdialog);
		setContentView(R.layout.view_load_dialog);
		messageTv = (TextView) findViewById(R.id.load_message_tv);
		setCanceledOnTouchOutside(false);
	}

	public void setMessage(String message) {
		messageTv.setText(message);
	}
}
