/*
 * Builds a dimmed two-button question dialog. The Builder resolves resource ids to strings as they
 * are set and stores the listeners. create() inflates the layout, sizes the window and wires the
 * views. The message view is made visible only for a non-null message that differs from the title.
 */
package com.galletor.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.galletor.app.R;

/**
 * 询问框，由 Builder 生成：标题、可选的说明和两个按钮。按钮把对话框本身和
 * BUTTON_POSITIVE / BUTTON_NEGATIVE 交给监听器，由监听器决定是否关闭。
 * 说明与标题相同时不再重复显示。
 */
public class InquiryDialog extends Dialog {

	public InquiryDialog(Context context) {
		super(context, R.style.picdialog);
	}

	public static class Builder {
		private Context context;
		private String title;
		private String message;
		private String positiveText;
		private String negativeText;
		private DialogInterface.OnClickListener positiveListener;
		private DialogInterface.OnClickListener negativeListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(int resId) {
			title = context.getString(resId);
			return this;
		}

		public Builder setMessage(int resId) {
			message = context.getString(resId);
			return this;
		}

		public Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
			positiveText = context.getString(resId);
			positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
			negativeText = context.getString(resId);
			negativeListener = listener;
			return this;
		}

		public InquiryDialog create() {
			final InquiryDialog dialog = new InquiryDialog(context);
			// Content has to be set first, or the findViewById calls below would find no title,
			// message or button views.
			dialog.setContentView(R.layout.view_inquiry_dialog);
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			// Half-strength dim; the FLAG_DIM_BEHIND added next is what makes the window actually
			// dim what lies behind it.
			lp.dimAmount = 0.5f;
			dialog.getWindow().setAttributes(lp);
			dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			// The width comes from getWidth() of a new MessageDialog, the same source
			// LoginBindMessageDialogNew uses, so the dialogs share a width; the height wraps the
			// content.
			dialog.getWindow().setLayout(new MessageDialog(context).getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
			((TextView) dialog.findViewById(R.id.inquiry_title_tv)).setText(title);
			if (message != null && !message.equals(title)) {
				TextView messageTv = (TextView) dialog.findViewById(R.id.inquiry_message_tv);
				messageTv.setText(message);
				messageTv.setVisibility(View.VISIBLE);
			}
			// Both buttons are made visible whatever the builder holds, so callers set both
			// buttons before create().
			setButton(dialog, R.id.inquiry_positive_btn, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
			setButton(dialog, R.id.inquiry_negative_btn, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
			return dialog;
		}

		private void setButton(final InquiryDialog dialog, int id, String text,
				final DialogInterface.OnClickListener listener, final int which) {
			Button button = (Button) dialog.findViewById(id);
			button.setText(text);
			button.setVisibility(View.VISIBLE);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passing the button constant lets a single listener serve both buttons and
					// tell them apart.
					listener.onClick(dialog, which);
				}
			});
		}
	}
}
