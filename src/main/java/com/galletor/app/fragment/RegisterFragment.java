/*
 * Runs a three-step phone registration: request an SMS code, verify it, then set a password and
 * create the account. Each click validates input, shows a progress dialog, fills the shared
 * paramMap and posts with its own REQUEST constant. handleMessage receives the response under that
 * constant. When handleResult accepts it, the fragment moves to the next step by switching which
 * step layout is visible. The phone number typed in step one is sent again with the verification
 * and registration requests, so phoneEt must keep its text across all steps.
 */
package com.galletor.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.base.BaseFragment;
import com.galletor.app.bean.AccountDetail;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.http.JsonParseUtils;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.view.VerficationCodeBtn;

public class RegisterFragment extends BaseFragment {

	@InjectView(R.id.phone_et)
	EditText phoneEt;
	@InjectView(R.id.vcode_btn)
	Button vcodeBtn;
	@InjectView(R.id.stepOneLayout)
	LinearLayout stepOneLayout;
	@InjectView(R.id.vcode_et)
	EditText vcodeEt;
	@InjectView(R.id.vcode_tv)
	VerficationCodeBtn verificationCodeButton;
	@InjectView(R.id.next_btn)
	Button nextBtn;
	@InjectView(R.id.stepTwoLayout)
	LinearLayout stepTwoLayout;
	@InjectView(R.id.psw_et)
	EditText pswEt;
	@InjectView(R.id.psw_two_et)
	EditText pswTwoEt;
	@InjectView(R.id.finish_btn)
	Button finishBtn;
	@InjectView(R.id.stepThreeLayout)
	LinearLayout stepThreeLayout;

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_register, container,
				false);
		context = getActivity();
		// Injection must come before setListener, which dereferences the injected buttons.
		ButterKnife.inject(this, view);

		setListener();
		return view;
	}

	@Override
	public void initView(View view) {
	}

	@Override
	public void setListener() {
		vcodeBtn.setOnClickListener(this);
		nextBtn.setOnClickListener(this);
		finishBtn.setOnClickListener(this);
		verificationCodeButton.setOnClickListener(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Stopped here, before ButterKnife.reset sets the button to null.
		verificationCodeButton.stopCountDown();
		ButterKnife.reset(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.vcode_btn:
			getVcode();
			break;

		// The countdown button asks for a new code the same way as the first button.
		case R.id.vcode_tv:
			getVcode();
			break;

		case R.id.next_btn:
			checkVcode();
			break;
		case R.id.finish_btn:
			register();
			break;
		default:
			break;
		}
	}

	private void register() {
		// Checks run in order, and the first one that fails shows its toast and ends the method
		// without sending a request.
		if (StringUtil.isNull(getTextValue(pswEt))) {
			ToastUtil.show(context, "请输入密码");
		} else if (StringUtil.isNull(getTextValue(pswTwoEt))) {
			ToastUtil.show(context, "请再次输入密码");
		} else if (getTextValue(pswEt).length() < 6) {
			ToastUtil.show(context, "密码长度为6-32位，请重新输入");
		} else if (getTextValue(pswTwoEt).length() < 6) {
			ToastUtil.show(context, "密码长度为6-32位，请重新输入");
		} else if (!getTextValue(pswEt).equals(getTextValue(pswTwoEt))) {
			ToastUtil.show(context, "两次输入密码不一样，请重新输入");
		} else {
			showDialog("注册中...");
			// A fresh RequestParams replaces whatever the previous step left in the shared
			// paramMap field.
			paramMap = new RequestParams();
			paramMap.put("account", getTextValue(phoneEt));
			paramMap.put("password", getTextValue(pswEt));
			requestPost(UrlPath.HTTP_REGISTER, REQUEST3,
					new TypeToken<ResponseResult<AccountDetail>>() {
					}.getType());
		}
	}

	private void checkVcode() {
		if (StringUtil.isNull(getTextValue(vcodeEt))) {
			ToastUtil.show(context, "请输入验证码");
		} else {
			showDialog("验证验证码中...");
			paramMap = new RequestParams();
			paramMap.put("code", getTextValue(vcodeEt));
			paramMap.put("account", getTextValue(phoneEt));
			requestPost(UrlPath.HTTP_VALID_CODE, REQUEST2,
					new TypeToken<ResponseResult<String>>() {
					}.getType());
		}
	}

	private void getVcode() {
		if (!StringUtil.isMobileNO(getTextValue(phoneEt))) {
			ToastUtil.show(context, "请输入正确的手机号码");
		} else {
			showDialog("获取短信验证码中...");
			paramMap = new RequestParams();
			paramMap.put("account", getTextValue(phoneEt));
			requestPost(UrlPath.HTTP_GET_VALIDCODE, REQUEST1,
					new TypeToken<ResponseResult<String>>() {
					}.getType());
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Each case matches the REQUEST constant passed to requestPost. When handleResult returns
		// false nothing changes here, so the current step stays visible for another try. The
		// method always returns false.
		switch (msg.what) {
		case REQUEST1:
			ResponseResult result = (ResponseResult) msg.obj;
			if (handleResult(result)) {
				ToastUtil.show(context, "请等待接受验证码");
				// The countdown starts only after the server has accepted the code request.
				verificationCodeButton.startCountDown();
				stepOneLayout.setVisibility(View.GONE);
				stepTwoLayout.setVisibility(View.VISIBLE);
			}
			break;
		case REQUEST2:
			ResponseResult vcodeResult = (ResponseResult) msg.obj;
			if (handleResult(vcodeResult)) {
				stepOneLayout.setVisibility(View.GONE);
				stepTwoLayout.setVisibility(View.GONE);
				stepThreeLayout.setVisibility(View.VISIBLE);
			}
			break;
		case REQUEST3:
			ResponseResult registerResult = (ResponseResult) msg.obj;
			if (handleResult(registerResult)) {
				ToastUtil.show(context, "恭喜注册成功");
				AccountDetail account = (AccountDetail) registerResult.getResult();
				// The token is copied into the account detail before that detail is serialized
				// below, so the stored user-info JSON carries it too.
				account.getAccountDetail().setToken(account.getToken());
				UserInfoDao.instance(context).saveUserToken(account.getToken());
				UserInfoDao.instance(context).saveUseCardTypeJson(JsonParseUtils.tranferSrt(account.getCardTypeList()));
				UserInfoDao.instance(context).saveUserInfoJson(
						JsonParseUtils.tranferSrt(account.getAccountDetail()));
				// The activity's own intent is returned with isLogin set to true and RESULT_OK,
				// then the activity closes, so whoever started it receives that extra.
				Intent intent = getActivity().getIntent();
				intent.putExtra("isLogin", true);
				getActivity().setResult(Activity.RESULT_OK,intent);
				getActivity().finish();
			}
			break;
		default:
			break;
		}
		return false;
	}
}
