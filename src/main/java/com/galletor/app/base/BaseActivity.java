/*
 * Base for screens that builds each one in a fixed order and routes HTTP replies back through a
 * Handler. onCreate sets the layout from getLayoutId and injects views with ButterKnife, then
 * calls init, initView, initData and setListener in that order, so the views are bound before
 * those hooks run. requestPost and requestGet send the current params and a request id to this
 * activity's handler. Subclasses check the reply with handleResult, which also closes the loading
 * dialog opened by showDialog. Pauses and resumes are reported to MobclickAgent and JPush, and an
 * optional rightward fling closes the screen.
 */
package com.galletor.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.activity.LoginActivity;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.http.HttpNewUtils;
import com.galletor.app.http.HttpResponseStatus;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.interfaces.BaseViewInterface;
import com.galletor.app.utils.ActivityManager;
import com.galletor.app.utils.GestureUtil;
import com.galletor.app.utils.PrefrencesDataUtil;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.view.LoadDialog;
import com.galletor.app.view.TitleView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;

 /**
 * 基础Activity的基类
 */
public abstract class BaseActivity extends FragmentActivity implements BaseViewInterface, GestureDetector.OnGestureListener,
                                                                    View.OnClickListener, Handler.Callback {

    public static final int STATE_NONE = 0;
    public static final int STATE_REFRESH = 1;
    public static final int STATE_LOADMORE = 2;
    public static final int STATE_NOMORE = 3;
    public static final int STATE_PRESSNONE = 4;// 正在下拉中

    /**
     * Static, so one value is shared by every activity instance instead of being kept per screen.
     */
    public  static int mState = STATE_NONE;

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
    protected RequestParams params;
    protected HttpNewUtils httpNewUtils;
    protected RequestHandle httpHandler;
    public Handler handler;
    private boolean _isVisible;

    protected LoadDialog ld;
    
    protected PrefrencesDataUtil appDataSP;
    
    private GestureDetector detector;

    protected boolean hasBackButton() {
        return false;
    }

    @Override
	public void setTitle(int resId) {
		// A zero id is ignored and leaves the current title unchanged.
		if (resId != 0)
			setTitle(getString(resId));
	}
    
    public void setTitle(String title) {
    	// When StringUtil.isNull accepts the title, the app name is used instead, and the title
    	// shows only if a subclass has set titleView.
    	if (StringUtil.isNull(title))
    		title = getString(R.string.app_name);
    	if (titleView != null)
    		titleView.setTitle(title);
    }

    /**
     * A subclass that keeps 0 must set its content in onBeforeSetContentLayout, because
     * ButterKnife injection runs right after this check and would otherwise find no views.
     */
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        detector = new GestureDetector(this);
        onBeforeSetContentLayout();// 设置setContentView前的方法
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());// 需要在使用findAllById()之前初始化，否者找不到View
        }
        mInflater = getLayoutInflater();
        // The handler is created on the thread running onCreate and calls back this activity's
        // handleMessage, and it is the handler that HttpNewUtils receives for replies.
        handler = new Handler(this);
        appDataSP = new PrefrencesDataUtil(this);
        ButterKnife.inject(this);// class注解(注意：在setContentView后使用)
        init(savedInstanceState);
        initView(); // 初始化控件
        initData(); // 初始化数据
        setListener(); // 设置监听器
        this._isVisible = true;
    }
    
	@Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        JPushInterface.onPause(context);
        super.onPause();
    }
    
	@Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        JPushInterface.onResume(context);
        super.onResume();
    }
    
    protected void onBeforeSetContentLayout() {
    }

    protected void init(Bundle savedInstanceState) {
    }

    /**
     * Sends whatever params holds at call time, so fill it before calling. Each call replaces
     * httpNewUtils and httpHandler, so onDestroy cancels only the latest request.
     */
    protected RequestHandle requestPost(String urlpath, int requestid, Type type) {
        httpNewUtils = new HttpNewUtils(context, params, urlpath, requestid, handler, type);
        httpHandler = httpNewUtils.httpPost();
        return httpHandler;
    }

    protected RequestHandle requestGet(String urlpath, int requestid, Type type) {
        httpNewUtils = new HttpNewUtils(context, params, urlpath, requestid, handler, type);
        httpHandler = httpNewUtils.httpGet();
        return httpHandler;
    }


    protected String getTextValue(TextView tv) {
        return tv.getText().toString();
    }

    /**
     * Dismisses the loading dialog first and returns true only for an OK code. A null result, a
     * login-expired code or any other code shows a toast and returns false, and the two login
     * codes also clear stored user info and open LoginActivity.
     */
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
                // context is this activity, set in onCreate, so the cast holds here.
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
        // Every call makes a new dialog, and ld keeps only the latest one, so an earlier one still
        // showing is dismissed first. Only the latest is dismissed by handleResult.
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
    
    @Override
    protected void onDestroy() {
        // Only the most recent request can be cancelled here, since each request call overwrites
        // httpHandler.
        if (httpHandler != null) {
            httpHandler.cancel(true);
        }
        // Removes every child of the window's decor view before the superclass teardown runs.
        if (getWindow() != null && getWindow().getDecorView() != null) {
            ViewGroup view = (ViewGroup) getWindow().getDecorView();
            view.removeAllViews();
        }
        System.gc();
        super.onDestroy();
    }
    
    private boolean isGesture = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees touches only while gestures are enabled, and the event still goes
        // through normal dispatch, so detecting a fling never consumes a touch.
        if (isGesture()) {
            detector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 是否开启手势滑动，默认关闭
     */
    public boolean isGesture() {
        return isGesture;
    }

    /**
     * 设置是否开启手势滑动
     * 
     * @param isGesture
     */
    public void setGesture(boolean isGesture) {
        this.isGesture = isGesture;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Finishes only when GestureUtil.isOpen is also true, the vertical travel is at most
        // yDistance and the rightward travel exceeds getxDistance. For example, with 100 and 200,
        // a fling moving 250 px right and 40 px down closes the screen, while one moving 250 px
        // left does not.
        if (isGesture() && GestureUtil.isOpen()) {
            if (Math.abs((e2.getRawY() - e1.getRawY())) <= GestureUtil.yDistance
                    && (e2.getRawX() - e1.getRawX()) > GestureUtil.getxDistance()) {
                this.finish();
                return true;
            }
        }
        return false;
    }
}
