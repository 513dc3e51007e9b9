/*
 * Builds and shows a dimmed phone-binding dialog with name, phone and code fields, a code button
 * and a confirm button. Both click handlers read the fields at click time, trim them and check
 * them in order, and a toast reports the first failure; only input that passes reaches the
 * listener. The dialog is already showing when it is returned.
 */
package com.galletor.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.galletor.app.R;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.ToastUtil;

/**
 * 第三方登录需要绑定手机时的对话框：姓名、手机号、短信验证码。
 * 获取验证码只回调 DialogListene_btn_1，倒计时由调用方在请求成功后开始；
 * 绑定回调 DialogListene_btn_2 并关闭对话框。监听器在点击时读取，可在 getBindPhoneDialog 之后设置。
 */
public class LoginBindMessageDialogNew {
	private Context context;
	private MyDialogListener mydialoglistener;

	public LoginBindMessageDialogNew(Context context) {
		this.context = context;
	}

	public void setMyDialogListener(MyDialogListener mydialoglistener) {
		this.mydialoglistener = mydialoglistener;
	}

	public Dialog getBindPhoneDialog() {
		// Inflated with no parent, so the layout's root params are dropped; the window size set
		// below decides the size instead.
		View view = LayoutInflater.from(context).inflate(R.layout.view_login_bind_dialog, null);
		final EditText nameEt = (EditText) view.findViewById(R.id.bind_name_et);
		final EditText phoneEt = (EditText) view.findViewById(R.id.bind_phone_et);
		final EditText vcodeEt = (EditText) view.findViewById(R.id.bind_vcode_et);
		final VerficationCodeBtn vcodeBtn = (VerficationCodeBtn) view.findViewById(R.id.bind_vcode_btn);
		final Dialog dialog = new Dialog(context, R.style.picdialog);
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.dimAmount = 0.5f;
		dialog.getWindow().setAttributes(lp);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.setContentView(view);
		// Height wraps the content; the width is the one InquiryDialog also takes from
		// MessageDialog.
		dialog.getWindow().setLayout(new MessageDialog(context).getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
		dialog.setCanceledOnTouchOutside(false);
		// 替换按钮自带的监听，倒计时由调用方在验证码发出后开始
		vcodeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String phone = phoneEt.getText().toString().trim();
				// The code request needs only a valid phone number; the name and code fields are
				// not checked here.
				if (!StringUtil.isMobileNO(phone)) {
					ToastUtil.show(context, "请输入正确的手机号");
				} else if (mydialoglistener != null) {
					// The button itself is passed so the caller can act on it once the request
					// succeeds; with no listener, a valid phone does nothing.
					mydialoglistener.DialogListene_btn_1(vcodeBtn, phone);
				}
			}
		});
		view.findViewById(R.id.bind_sure_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String name = nameEt.getText().toString().trim();
				String phone = phoneEt.getText().toString().trim();
				String vcode = vcodeEt.getText().toString().trim();
				// Checked in the order name, phone, code; only the first failing field gets a
				// toast.
				if (StringUtil.isNull(name)) {
					ToastUtil.show(context, "请输入姓名");
				} else if (!StringUtil.isMobileNO(phone)) {
					ToastUtil.show(context, "请输入正确的手机号");
				} else if (StringUtil.isNull(vcode)) {
					ToastUtil.show(context, "请输入验证码");
				} else if (mydialoglistener != null) {
					// Dismissed before the callback and only when a listener exists, so with no
					// listener the dialog stays open after valid input.
					dialog.dismiss();
					mydialoglistener.DialogListene_btn_2(name, phone, vcode);
				}
			}
		});
		dialog.show();
		return dialog;
	}

	public interface MyDialogListener {
		public void DialogListene_btn_1(VerficationCodeBtn vcodeBtn, String phone);

		public void DialogListene_btn_2(String name, String phone, String vcode);
	}
}
