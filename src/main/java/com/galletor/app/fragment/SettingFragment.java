/*
 * Runs the settings screen: it shows the app version, cache size, login state and push preference,
 * and onClick handles taps on its items. The push toggle saves the choice through UserInfoDao and
 * switches push on or off right away. Logout closes push, clears the stored user and finishes the
 * activity with an isLoginOut result. Cache cleaning shows the ld dialog and reports back through
 * a delayed post on the handler, which onDestroyView cancels.
 */
package com.galletor.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.activity.WebViewDetail;
import com.galletor.app.base.BaseFragment;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.http.UrlPath;
import com.galletor.app.push.PushUtils;
import com.galletor.app.utils.ActivityManager;
import com.galletor.app.utils.ApplicationUtils;
import com.galletor.app.utils.CacheUtils;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.utils.TypeUtils;
import com.galletor.app.utils.UIHelper;
import com.galletor.app.view.CommonItemView;
import com.galletor.app.view.LoadDialog;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class SettingFragment extends BaseFragment {
    @InjectView(R.id.feed_back_cv)
    CommonItemView feedBackCv;
    @InjectView(R.id.about_us_civ)
    CommonItemView aboutUsCiv;
    @InjectView(R.id.version_civ)
    CommonItemView versionCiv;
    @InjectView(R.id.cache_civ)
    CommonItemView cacheCiv;
    @InjectView(R.id.logout_btn)
    Button logoutBtn;
    @InjectView(R.id.push_tv)
    TextView pushTv;
    @InjectView(R.id.push_tb)
    ToggleButton pushTb;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        context = getActivity();
        ButterKnife.inject(this, view);
        initView(view);
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {
        //初始化升级信息
        TypeUtils.setUpdateInfo(getActivity(),versionCiv);
        versionCiv.setTvTagText("V"+ ApplicationUtils.getNowVersion(getActivity()));
        String cacheSize=CacheUtils.getCacheSize(getActivity());
        cacheCiv.setTvTagText(cacheSize);
       // The logout button is shown only to a signed-in user.
       if(UserInfoDao.instance(context).isUserLoginIn()){
           logoutBtn.setVisibility(View.VISIBLE);
       }
        else{
           logoutBtn.setVisibility(View.GONE);
       }
        boolean isPush=UserInfoDao.instance(context).isPush();
        // The check state is set here, before setListener runs, so opening the screen does not
        // call the listener and switch push again.
        pushTb.setChecked(isPush);
        if(isPush){
            pushTv.setText("接受推送消息(已开启)");
        }
        else{
            pushTv.setText("接受推送消息(已关闭)");
        }
    }

    @Override
    public void setListener() {
        versionCiv.setOnClickListener(this);
        cacheCiv.setOnClickListener(this);
        aboutUsCiv.setOnClickListener(this);
        logoutBtn.setOnClickListener(this);
        feedBackCv.setOnClickListener(this);
        pushTb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The choice is saved first; initView reads it back the next time the view is
                // created.
                UserInfoDao.instance(context).setPush(isChecked);
                if (isChecked) {
                    pushTv.setText("接受推送消息(已开启)");
                    PushUtils.openPush(context.getApplicationContext());
                } else {
                    pushTv.setText("接受推送消息(已关闭)");
                    PushUtils.closePush(context.getApplicationContext());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A cache clean still waiting to report ends with the screen: its dialog goes, its label
        // update is dropped.
        handler.removeCallbacksAndMessages(null);
        if (ld != null) {
            ld.dismiss();
        }
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.about_us_civ:
                Intent aboutIntent = new Intent(getActivity(),WebViewDetail.class);
                aboutIntent.putExtra("urlpath", UrlPath.HTTP_ABOUT_US);
                ActivityManager.getManager().goTo(getActivity(),aboutIntent);
                break;
            case R.id.version_civ:
                //开启非wifi模式下更新
                UmengUpdateAgent.setUpdateOnlyWifi(false);
                //关闭更新自动弹窗，由监听显示更新视图
                UmengUpdateAgent.setUpdateAutoPopup(false);
                // The listener is set on the update agent before update() is called, on every tap.
                // Status 0 opens the update dialog, 1 and 3 show toasts, and any other status
                // shows nothing.
                UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
                    @Override
                    public void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) {
                        switch (updateStatus) {
                            case 0:
                                //显示更新视图
                                UmengUpdateAgent.showUpdateDialog(context,updateInfo);
                                break;
                            case 1:
                                Toast.makeText(context,"已是最新版本",Toast.LENGTH_SHORT).show();
                                break;
                            case 3:
                                Toast.makeText(context,"检测版本更新超时",Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                });
                //在目标activity中调用该方法进行检查更新
                UmengUpdateAgent.update(getActivity());
                break;
            case R.id.cache_civ:
                cleanCache();
                break;
            case R.id.feed_back_cv:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.FEEDBACK);
                break;
            case R.id.logout_btn:
                // Push is closed before the user info is cleared; then the activity's starting
                // intent goes back with isLoginOut set to true.
                PushUtils.closePush(context.getApplicationContext());
                UserInfoDao.instance(context).cleanUserInfo();
                Intent logout = getActivity().getIntent();
                logout.putExtra("isLoginOut",true);
                getActivity().setResult(getActivity().RESULT_OK, logout);
                getActivity().finish();
                break;
        }
    }

    private void cleanCache() {
        // Each tap makes a new LoadDialog in ld; onDestroyView dismisses whichever one is current.
        ld=new LoadDialog(getActivity());
        ld.show();
        ld.setMessage("正在清除");
        CacheUtils.clearCacheSize(getActivity());
        // The dialog closes and the label becomes "0.00M" a fixed 1000 ms after clearCacheSize
        // returns.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ld.dismiss();
                cacheCiv.setTvTagText("0.00M  ");
                ToastUtil.show(context,"清除完成");
            }
        },1000);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // No messages are handled by this fragment.
        return false;
    }
}
