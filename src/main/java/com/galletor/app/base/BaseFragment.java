/*
 * Base for fragments that shares the activity base's request and reply handling but leaves screen
 * setup to the subclass. onCreate makes a Handler that calls back this fragment and opens
 * preference storage, and onCreateView only records the inflater for inflateView. requestPost and
 * requestGet send paramMap to that handler, and handleResult and handleErrorResult both dismiss
 * the loading dialog and apply the same rules to a reply. context is never assigned here, so a
 * subclass must set it before using dialogs, toasts or requests.
 */
package com.galletor.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.activity.LoginActivity;
import com.galletor.app.application.MainApplication;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.http.HttpNewUtils;
import com.galletor.app.http.HttpResponseStatus;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.interfaces.BaseFragmentInterface;
import com.galletor.app.utils.ActivityManager;
import com.galletor.app.utils.PrefrencesDataUtil;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.view.LoadDialog;
import com.galletor.app.view.TitleView;

import java.lang.reflect.Type;

public abstract class BaseFragment extends Fragment implements BaseFragmentInterface, View.OnClickListener, Handler.Callback {

	public static final int STATE_NONE = 0;
	public static final int STATE_REFRESH = 1;
	public static final int STATE_LOADMORE = 2;
	public static final int STATE_NOMORE = 3;
	public static final int STATE_PRESSNONE = 4;// 正在下拉中

	/**
	 * Static and separate from BaseActivity.mState, so all fragments share this one value.
	 */
	public static int mState = STATE_NONE;
	
	// 请求返回
	public static final int REQUEST1 = 1;
	public static final int REQUEST2 = 2;
	public static final int REQUEST3 = 3;
	public static final int REQUEST4 = 4;
	public static final int REQUEST5 = 5;
	public static final int REQUEST6 = 6;
	public static final int REQUEST7 = 7;

	protected TitleView titleView;
	protected LayoutInflater mInflater;
	protected Context context;
	protected RequestParams paramMap;
	protected HttpNewUtils httpNewUtils;
	protected RequestHandle httpHandler;
	public Handler handler;
	protected LoadDialog ld;

	protected PrefrencesDataUtil appDataSP;

	/**
	 * Casts the host's application, so it needs the fragment to be attached and MainApplication to
	 * be the application class.
	 */
	public MainApplication getApplication() {
		return (MainApplication) getActivity().getApplication();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler(this);
		appDataSP = new PrefrencesDataUtil(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.mInflater = inflater;
		// The superclass's default view is returned, so subclasses supply their own. The stored
		// inflater is the one inflateView uses.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Only the latest request is cancelled, since each request call overwrites httpHandler.
		if (httpHandler != null) {
			httpHandler.cancel(true);
		}
		// Needs the fragment still attached. It removes every view in the host activity's window,
		// so it runs only when the host is finishing, not when a fragment leaves a running screen.
		if (getActivity().isFinishing() && getActivity().getWindow() != null && getActivity().getWindow().getDecorView() != null) {
			ViewGroup view = (ViewGroup) getActivity().getWindow().getDecorView();
			view.removeAllViews();
		}
		System.gc();
		super.onDestroy();
	}

	protected int getLayoutId() {
		return 0;
	}

	protected View inflateView(int resId) {
		// Inflates without a parent, so layout params on the resource's root are not applied, and
		// onCreateView must have run first so that mInflater is set.
		return this.mInflater.inflate(resId, null);
	}
	
	/**
	 * 处理返回键
	 * 默认不处理
	 * @return true 表示处理，false表示不处理
	 */
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void initView(View view) {
	}

	@Override
	public void initData() {
		
	}

	/**
	 * Sends paramMap as it stands at call time and passes context to HttpNewUtils, so both must be
	 * set before calling.
	 */
	protected RequestHandle requestPost(String urlpath, int requestid, Type type) {
		httpNewUtils = new HttpNewUtils(context, paramMap, urlpath, requestid, handler, type);
		httpHandler = httpNewUtils.httpPost();
		return httpHandler;
	}

	protected RequestHandle requestGet(String urlpath, int requestid, Type type) {
		httpNewUtils = new HttpNewUtils(context, paramMap, urlpath, requestid, handler, type);
		httpHandler = httpNewUtils.httpGet();
		return httpHandler;
	}

	protected String getTextValue(TextView tv) {
		return tv.getText().toString();
	}

	protected boolean handleResult(ResponseResult result) {
		if (ld != null) {
			ld.dismiss();
		}
		if (result == null) {
			ToastUtil.show(context, R.string.data_error);
			return false;
		}
		if (result.getCode() != HttpResponseStatus.OK) {
            if (result.getCode() == HttpResponseStatus.RE_NEED_LOGIN || result.getCode() == HttpResponseStatus.NEED_LOGIN) {
                ToastUtil.show(context, "登录失效,请重新登录");
                UserInfoDao.instance(context).cleanUserInfo();
                // The cast requires the context a subclass assigned to be an Activity.
                ActivityManager.getManager().goTo((Activity)context, LoginActivity.class);
            }
            else {
                if (StringUtil.isNull(result.getMessage())) {
                    ToastUtil.show(context, R.string.data_error);
                } else {
                    ToastUtil.show(context, result.getMessage());
                }
            }
			return false;
		}
		return true;
	}
	
	/**
	 * Applies exactly the same checks, toasts, redirect and return values as handleResult.
	 */
	protected boolean handleErrorResult(ResponseResult result) {
		if (ld != null) {
			ld.dismiss();
		}
		if (result == null) {
			ToastUtil.show(context, R.string.data_error);
			return false;
		}
		if (result.getCode() != HttpResponseStatus.OK) {
            if (result.getCode() == HttpResponseStatus.RE_NEED_LOGIN || result.getCode() == HttpResponseStatus.NEED_LOGIN) {
                ToastUtil.show(context, "登录失效,请重新登录");
                UserInfoDao.instance(context).cleanUserInfo();
                ActivityManager.getManager().goTo((Activity)context, LoginActivity.class);
            }
            else {
                if (StringUtil.isNull(result.getMessage())) {
                    ToastUtil.show(context, R.string.data_error);
                } else {
                    ToastUtil.show(context, result.getMessage());
                }
            }
			return false;
		}
		return true;
	}
	
	protected void showDialog(String msg) {
        // A new dialog is made per call; an earlier one still showing is dismissed first, since ld
        // tracks only the latest one. context must be set first.
        if (ld != null) {
            ld.dismiss();
        }
        ld = new LoadDialog(context);
        ld.show();
        if (StringUtil.isNull(msg))
        	ld.setMessage("加载中...");
        else
        	ld.setMessage(msg);
    }

}
