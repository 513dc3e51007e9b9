/*
 * Drives the login screen, which offers a phone and password login and a third-party login through
 * ShareSDK for WeChat, QQ and Weibo. Requests are posted with a request code, and handleMessage
 * receives the parsed reply under that code, together with the authorization messages that the
 * ShareSDK callbacks post to the handler. If the server answers a third-party login with -202, a
 * bind-phone dialog opens; it requests an SMS code and then binds the account. Every successful
 * path ends in loginSuccess, which stores the account and finishes the activity.
 */
package com.galletor.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.base.BaseFragment;
import com.galletor.app.bean.AccountDetail;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.http.HttpResponseStatus;
import com.galletor.app.http.JsonParseUtils;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.push.PushUtils;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.SystemUtil;
import com.galletor.app.utils.TDevice;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.utils.UIHelper;
import com.galletor.app.view.LoginBindMessageDialogNew;
import com.galletor.app.view.VerficationCodeBtn;

import java.util.HashMap;

/**
 * 登录
 */
public class LoginFragment extends BaseFragment implements PlatformActionListener {
	@InjectView(R.id.phone_et)EditText phoneEt;//电话
    @InjectView(R.id.vcode_et)EditText vcodeEt;//密码
    @InjectView(R.id.login_btn)Button loginBtn;//登陆
    @InjectView(R.id.weixin_rb)Button weixinRb;//微信
    @InjectView(R.id.qq_rb)Button qqRb;//QQ
    @InjectView(R.id.weibo_rb)Button weiboRb;//微博
    @InjectView(R.id.psw_layout)RelativeLayout pswLayout;
    @InjectView(R.id.find_psw_btn)TextView findPswBtn;
    /**
     * Handler message codes for the outcome of a ShareSDK authorization. onComplete, onError and
     * onCancel post them, and handleMessage turns them into toasts or the server login step.
     */
    private static final int MSG_AUTH_CANCEL = 200;
	private static final int MSG_AUTH_ERROR= 201;
	private static final int MSG_AUTH_COMPLETE = 202;
	private static final int MSG_USERID_FOUND = 203;
	/**
	 * Platform of the latest third-party login. doThirdLoginTwo saves it and doBind reads it, so a
	 * bind only works after that step has run.
	 */
	Platform platformBase;
	/**
	 * Filled only when WeChat authorization completes, and sent as uuid for WeChat instead of the
	 * platform's user id; it stays empty until then.
	 */
	String unionid="";//微信登录唯一标识
	/**
	 * Countdown button handed over by the bind dialog when an SMS code is requested. Keeping it
	 * lets the REQUEST3 reply start its countdown and lets onDestroy stop it.
	 */
	VerficationCodeBtn verificationCodeButton;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        context = getActivity();
        ButterKnife.inject(this, view);
        setListener();
		initDatas();
        return view;
    }
	private void initDatas() {
		ShareSDK.initSDK(context);
		// Pre-fills the phone field with the account saved by the last successful login.
		phoneEt.setText(UserInfoDao.instance(context.getApplicationContext()).getUserAccount());
        // Push stays switched off while the user is logged out; loginSuccess switches it back on.
        PushUtils.closePush(context.getApplicationContext());
	}
    @Override
    public void initView(View view) {

    }
    @Override
    public void setListener() {
        loginBtn.setOnClickListener(this);
        weixinRb.setOnClickListener(this);
        qqRb.setOnClickListener(this);
        weiboRb.setOnClickListener(this);
        pswLayout.setOnClickListener(this);
        findPswBtn.setOnClickListener(this);
    }

	private void authorize(Platform plat) {
		if (!TDevice.hasInternet()) {
			ToastUtil.show(context, "没有可用的网络");
			return;
		}
    	// Dropping the stored authorization makes the user authorize again each time instead of
    	// reusing a cached account.
    	plat.removeAccount();//删除当前用户授权的信息
		ShareSDK.removeCookieOnAuthorize(true);
		// onComplete, onError and onCancel only report the user-info action, which this call
		// starts. Results of other actions are dropped, although onError still prints their trace.
		plat.showUser(null);
		//回调信息，可以在这里获取基本的授权返回的信息，但是注意如果做提示和UI操作要传到主线程handler里去执行
		plat.setPlatformActionListener(this);
		plat.authorize();
	}
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.psw_layout:
                // Tapping anywhere in the password row focuses the password field and opens the
                // keyboard.
                vcodeEt.requestFocus();
                SystemUtil.KeyBoardOpen(getActivity(), vcodeEt);
                break;
            case R.id.find_psw_btn:
                UIHelper.showSimpleBack(context, SimpleBackPage.FIND_PSW_STEPONE);
                break;
            case R.id.login_btn:
                showDialog("登录中...");
                paramMap = new RequestParams();
                paramMap.put("account", getTextValue(phoneEt));
                paramMap.put("password", getTextValue(vcodeEt));
                // loginType 1 and the device model are sent with the credentials, and
                // handleMessage handles the reply under REQUEST1.
                paramMap.put("loginType", "1");
                paramMap.put("modelType", Build.MODEL);
                requestPost(UrlPath.HTTP_LOGIN, REQUEST1, new TypeToken<ResponseResult<AccountDetail>>() {}.getType());
                break;
            case R.id.weixin_rb:
				authorize(ShareSDK.getPlatform(Wechat.NAME));
				break;
            case R.id.qq_rb:
				authorize(ShareSDK.getPlatform(QQ.NAME));
				break;
            case R.id.weibo_rb:
				authorize(ShareSDK.getPlatform(SinaWeibo.NAME));
				break;
            default:
                break;
        }
    }
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case REQUEST1:
				ResponseResult<AccountDetail> loginResult = (ResponseResult<AccountDetail>) msg.obj;
				if (!handleResult(loginResult)) {
					return false;
				}
				loginSuccess(loginResult.getResult());
				break;
			case REQUEST2:
				ResponseResult<AccountDetail> thirdLoginResult = (ResponseResult<AccountDetail>) msg.obj;
				// This reply skips handleResult, so the progress dialog, a null reply and the
				// -202, OK and other codes are all dealt with here.
				if (ld != null) {
					ld.dismiss();
				}
				if (thirdLoginResult == null) {
					ToastUtil.show(context, R.string.data_error);
					return false;
				}
				// -202 leads to the bind-phone dialog instead of a login. Its first button asks
				// for an SMS code (REQUEST3) and its second binds the account (REQUEST4).
				if (thirdLoginResult.getCode() == -202) {
					LoginBindMessageDialogNew messageDialog = new LoginBindMessageDialogNew(context);
					messageDialog.getBindPhoneDialog();
					messageDialog.setMyDialogListener(new LoginBindMessageDialogNew.MyDialogListener() {
						@Override
						public void DialogListene_btn_1(VerficationCodeBtn vcodeBtn,String phone) {
							verificationCodeButton=vcodeBtn;
							showDialog("获取短信验证码中...");
							paramMap = new RequestParams();
							paramMap.put("account", phone);
							requestPost(UrlPath.HTTP_GET_VALIDCODE, REQUEST3, new TypeToken<ResponseResult<String>>() {}.getType());
						}
						@Override
						public void DialogListene_btn_2(String name,String phone,String vcode) {
							doBind(name,phone,vcode);
						}
					});
				} else if (thirdLoginResult.getCode() == HttpResponseStatus.OK) {
					loginSuccess(thirdLoginResult.getResult());
				} else {
					// Shows the server's message when it has one, and a generic data error
					// otherwise.
					if (!StringUtil.isNull(thirdLoginResult.getMessage())) {
						ToastUtil.show(context, thirdLoginResult.getMessage());
					} else {
						ToastUtil.show(context, R.string.data_error);
					}
				}
				break;
			case MSG_AUTH_CANCEL: {
				//取消授权
				ToastUtil.show(context, R.string.auth_cancel);
			}
			break;
			case MSG_AUTH_ERROR: {
				//授权失败
				ToastUtil.show(context, R.string.auth_error);
			}
			break;
			case MSG_AUTH_COMPLETE: {
				//授权成功
				Object[] objs = (Object[]) msg.obj;
				Platform platform = (Platform) objs[0];
				HashMap<String, Object> res = (HashMap<String, Object>) objs[1];
				// Only WeChat supplies the unionid used as its uuid. A QQ login, for example,
				// leaves unionid unchanged and sends the QQ user id instead.
				if (platform.getName().equals(Wechat.NAME)){
					unionid=res.get("unionid").toString();
				}
				doThirdLoginTwo(platform);
			}
			break;
			case REQUEST3:
				ResponseResult<String> vcodeResult = (ResponseResult<String>) msg.obj;
				if (!handleResult(vcodeResult)) {
					return false;
				}
				ToastUtil.show(context, "请等待接受验证码");
				// Starts the countdown on the button that was stored when this code was requested.
				verificationCodeButton.startCountDown();
				break;
			case REQUEST4:
				ResponseResult<AccountDetail> bindResult = (ResponseResult<AccountDetail>) msg.obj;
				if (!handleResult(bindResult)) {
					return false;
				}
				loginSuccess(bindResult.getResult());
				break;
		}
		return false;
	}
	private void loginSuccess(AccountDetail result){
        // Token and daySign arrive on the outer result. Copying them into the nested account
        // detail first means the user-info JSON saved below includes them.
        result.getAccountDetail().setToken(result.getToken());
        result.getAccountDetail().setDaySign(result.getDaySign());
        UserInfoDao userInfoDao = UserInfoDao.instance(context.getApplicationContext());
        userInfoDao.saveUserToken(result.getToken());
        userInfoDao.saveUserAlias(result.getAlias());
        userInfoDao.saveUseCardTypeJson(JsonParseUtils.tranferSrt(result.getCardTypeList()));
        userInfoDao.saveUserInfoJson(JsonParseUtils.tranferSrt(result.getAccountDetail()));
        ToastUtil.show(context, "登录成功");
        // The phone saved here is what initDatas shows in the phone field next time.
        userInfoDao.saveUserAccount(result.getAccountDetail().getPhone());
        PushUtils.openPush(context.getApplicationContext());
        // The activity's own intent is reused. It is tagged with the qiniuUpload action and
        // loginSuccess for the broadcast, then given isLogin as well and returned as the RESULT_OK
        // result before the activity finishes.
        Intent intent = getActivity().getIntent();
        intent.setAction("qiniuUpload");
        intent.putExtra("loginSuccess", true);
        getActivity().sendBroadcast(intent);
        intent.putExtra("isLogin", true);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
	}
	//第三方登录绑定手机号码
	private void doBind(String name,String phone,String vcode) {
		showDialog("绑定中...");
		paramMap = new RequestParams();
		// platformBase was set by doThirdLoginTwo. The bind sends the same channel and uuid as
		// that login, plus the phone, name, SMS code, nickname and avatar.
		PlatformDb platformDb = platformBase.getDb();
		// Channel ids are QQ 1, Weibo 2 and WeChat 3; a platform outside these gets no channelId.
		if (platformBase.getName().equals(QQ.NAME)) {
			paramMap.put("channelId", 1);
		}else if (platformBase.getName().equals(SinaWeibo.NAME)) {
			paramMap.put("channelId", 2);
		}else if (platformBase.getName().equals(Wechat.NAME)) {
			paramMap.put("channelId", 3);
		}
		if (platformBase.getName().equals(Wechat.NAME)){
			paramMap.put("uuid",unionid);
		}else{
			paramMap.put("uuid", platformBase.getDb().getUserId());
		}
		paramMap.put("account", phone);
		paramMap.put("userName", name);
		paramMap.put("smsCode", vcode);
		paramMap.put("nickname",platformDb.getUserName());
		paramMap.put("avatarImg",platformDb.getUserIcon());
		requestPost(UrlPath.HTTP_LOGIN_BIND, REQUEST4, new TypeToken<ResponseResult<AccountDetail>>() {}.getType());
	}
	//第三方登陆进行第二步
	private void doThirdLoginTwo(Platform platform) {
		platformBase = platform;//记录当前平台，绑定时使用
		showDialog("登录中...");
		paramMap = new RequestParams();
			// Uses the same channel mapping as doBind, and the reply goes to handleMessage under
			// REQUEST2.
			if (platform.getName().equals(QQ.NAME)) {
				paramMap.put("channelId", 1);
			}else if (platform.getName().equals(SinaWeibo.NAME)) {
				paramMap.put("channelId", 2);
			}else if (platform.getName().equals(Wechat.NAME)) {
				paramMap.put("channelId", 3);
			}
			if (platform.getName().equals(Wechat.NAME)){
				paramMap.put("uuid", unionid);
			}else{
				paramMap.put("uuid", platform.getDb().getUserId());
			}
		requestPost(UrlPath.HTTP_THIRDPARTYLOGIN, REQUEST2, new TypeToken<ResponseResult<AccountDetail>>() {}.getType());
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		//授权完成的回调信息
		if (action == Platform.ACTION_USER_INFOR) {
			// Only the user-info action is forwarded. The platform and profile map travel as an
			// Object array that the MSG_AUTH_COMPLETE case unpacks.
			Message msg = new Message();
			msg.what = MSG_AUTH_COMPLETE;
			msg.obj = new Object[] {platform, res};
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		if (action == Platform.ACTION_USER_INFOR) {
			handler.sendEmptyMessage(MSG_AUTH_ERROR);
		}
		// The trace is printed for every failed action, including those not reported to the user.
		throwable.printStackTrace();
	}

	@Override
	public void onCancel(Platform platform, int action) {
		if (action == Platform.ACTION_USER_INFOR) {
			handler.sendEmptyMessage(MSG_AUTH_CANCEL);
		}
	}
	@Override
	public void onDestroy() {
		// The countdown button exists only if an SMS code was requested from the bind dialog.
		if (verificationCodeButton!=null){
			verificationCodeButton.stopCountDown();
		}
		super.onDestroy();
	}
}
