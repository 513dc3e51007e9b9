/*
 * Drives the account screen. When the stored user record has a token, it shows name, member
 * number, avatar, VIP badge, sign-in state and three counters; otherwise it shows a login prompt
 * and hides those parts. onCreateView binds views, then initView renders the cached record from
 * UserInfoDao and, if logged in, asks the server for a fresh one. Network replies for sign-in,
 * account refresh and VIP price come back through handleMessage under REQUEST1, REQUEST2 and
 * REQUEST3. An account refresh saves the server record with the local token, then renders again.
 * isLogin remembers the login state last rendered, so onResume redraws only when that state has
 * changed.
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.activity.ApplyQiyouActivity;
import com.galletor.app.activity.LoginActivity;
import com.galletor.app.base.BaseFragment;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.bean.UserInfo;
import com.galletor.app.bean.VipPrice;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.http.JsonParseUtils;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.ActivityManager;
import com.galletor.app.utils.ImageLoaderUtil;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.utils.UIHelper;
import com.galletor.app.view.CircleImageView;
import com.galletor.app.view.CommonItemView;
import com.galletor.app.view.MemberDatumView;

/**
 * The class declares no interface, yet it passes itself to setOnClickListener, so BaseFragment
 * must supply View.OnClickListener. context, paramMap, the request helpers and handleMessage also
 * come from BaseFragment.
 */
public class MineFragment extends BaseFragment{

    /**
     * The three counter tiles get their labels in initView and their numbers in setUserInfo. Each
     * also opens its own list page when clicked.
     */
    @InjectView(R.id.member_datum_my_customized)
    MemberDatumView memberDatumMyCustomized;
    @InjectView(R.id.member_datum_my_tour_study)
    MemberDatumView memberDatumMyTourStudy;
    @InjectView(R.id.member_datum_my_contributionvalue)
    MemberDatumView memberDatumMyContributionvalue;
    @InjectView(R.id.userhas_login_id)
    LinearLayout userhasLoginId;//已经登录

    @InjectView(R.id.user_nologin_id)
    LinearLayout userNologinId;//未登录
    @InjectView(R.id.login_btn)
    Button loginBtn;
    @InjectView(R.id.my_order)
    CommonItemView myOrder;
    @InjectView(R.id.my_shop)
    CommonItemView myShop;
    @InjectView(R.id.my_wishlist)
    CommonItemView myWishlist;
    @InjectView(R.id.my_travel_coupons)
    CommonItemView myTravelCoupons;//旅行券
    @InjectView(R.id.update_psw)
    CommonItemView updatePsw;
    @InjectView(R.id.apply_vip_friend)
    CommonItemView applyVipFriend;
    @InjectView(R.id.my_info_setting)
    CommonItemView myInfoSetting;
    @InjectView(R.id.setting)
    CommonItemView setting;
    @InjectView(R.id.message_imgBtn)
    ImageButton messageImgBtn;
    @InjectView(R.id.userimg_iv)
    CircleImageView userimgIv;
    @InjectView(R.id.username_tv)
    TextView usernameTv;
    @InjectView(R.id.phone_tv)
    TextView phoneTv;
    /**
     * Login state as of the last render. onResume compares it with the stored state to decide
     * whether to redraw.
     */
    private boolean isLogin;
    @InjectView(R.id.data_count_view)
    View dataCountView;
    @InjectView(R.id.sign_tv)
    ImageView signTv;
    /**
     * The record last read from UserInfoDao. The sign_tv click reads its daySign flag, and a
     * successful sign-in updates that flag.
     */
    UserInfo userInfo;
    @InjectView(R.id.blackBut)
    ImageButton blackBut;
    @InjectView(R.id.vip_iv)
    ImageView vipIv;
    @InjectView(R.id.user_framelayout)
    FrameLayout userFramelayout;
    @InjectView(R.id.datum_layout)
    LinearLayout datumLayout;
    @InjectView(R.id.mine_pullRefreshScroview)
    PullToRefreshScrollView minePullRefreshScroview;
    boolean isFirstIn = true;
    @InjectView(R.id.my_message_civ)
    CommonItemView myMessageCiv;//我的消息
    @InjectView(R.id.like_down_civ)
    CommonItemView likeDownCiv;//我的反馈赞和踩
    /**
     * context is set before initView because initView passes it to UserInfoDao. ButterKnife.inject
     * must run before initView and setListener, since both use the bound fields.
     */
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        //把当前的类的context转为 context
        context = getActivity();
        ButterKnife.inject(this, view);
        initView(view);
        setListener();
        return view;
    }

    /**
     * The cached record is shown at once. Only a logged-in user triggers a server fetch, whose
     * reply renders the screen again.
     */
    public void initView(View view) {
        memberDatumMyCustomized.getTvTag().setText("定制");
        memberDatumMyTourStudy.getTvTag().setText("游学");
        memberDatumMyContributionvalue.getTvTag().setText("贡献值");
        isLogin = UserInfoDao.instance(context).isUserLoginIn();
        setUserInfo();
        if (isLogin) {
            getUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //若登录状态有变化
        boolean curLogin = UserInfoDao.instance(context).isUserLoginIn();
        if (curLogin != isLogin) {
            isLogin = curLogin;
            setUserInfo();
        }
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo() {
        // Login is judged here by a non-empty token in the stored record, not by the isLogin
        // field. The two can differ until onResume syncs them.
        userInfo = UserInfoDao.instance(context).getUserInfoFromStr();
        if (userInfo != null && !StringUtil.isNull(userInfo.getToken())) {
            userhasLoginId.setVisibility(View.VISIBLE);
            userNologinId.setVisibility(View.GONE);
            dataCountView.setVisibility(View.VISIBLE);
            datumLayout.setVisibility(View.VISIBLE);
            usernameTv.setText(userInfo.getUserName());
            phoneTv.setText("会员号:" + userInfo.getPhone());
            ImageLoaderUtil.loadUserImage(userInfo.getHeadPic(), userimgIv);
            // The VIP badge appears only when getVip() is exactly 1; any other value hides it.
            if (userInfo.getVip() == 1) {
                vipIv.setVisibility(View.VISIBLE);
            } else {
                vipIv.setVisibility(View.GONE);
            }
            signTv.setVisibility(View.VISIBLE);
            // A daySign of "1" means the user has already signed in today, which picks the
            // already-signed icon.
            if (userInfo.getDaySign().equals("1")) {

                signTv.setImageResource(R.drawable.icon_sign_has);
            } else {
                signTv.setImageResource(R.drawable.icon_sign);

            }
            memberDatumMyCustomized.setDatumVal(String.valueOf(userInfo.getCustomCount())); //定制
            memberDatumMyContributionvalue.setDatumVal(String.valueOf(userInfo.getCredit())); //贡献值
            memberDatumMyTourStudy.setDatumVal(String.valueOf(userInfo.getActivityCount())); //游学

            // Pull-down refresh is enabled only for a logged-in user, since it fetches the
            // account. A logged-out screen disables pulling entirely.
            minePullRefreshScroview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            userhasLoginId.setVisibility(View.GONE);
            dataCountView.setVisibility(View.GONE);
            userNologinId.setVisibility(View.VISIBLE);
            datumLayout.setVisibility(View.GONE);
            signTv.setVisibility(View.GONE);
            minePullRefreshScroview.setMode(PullToRefreshBase.Mode.DISABLED);
        }


    }

    /**
     * 获取用户信息
     */

    private void getUserInfo() {
        // Resets paramMap to empty parameters before the request, so nothing from an earlier
        // request is sent. The anonymous TypeToken subclass captures ResponseResult<UserInfo> so
        // the reply can be parsed into that type.
        paramMap = new RequestParams();
        requestPost(UrlPath.HTTP_ACCOUNTDETAIL, REQUEST2, new TypeToken<ResponseResult<UserInfo>>() {
        }.getType());
    }

    /**
     * Every clickable entry reports to this fragment's onClick, which branches on the view id.
     */
    public void setListener() {
        loginBtn.setOnClickListener(this);
        myOrder.setOnClickListener(this);
        setting.setOnClickListener(this);
        memberDatumMyCustomized.setOnClickListener(this);
        memberDatumMyTourStudy.setOnClickListener(this);
        memberDatumMyContributionvalue.setOnClickListener(this);
        myTravelCoupons.setOnClickListener(this);
        myInfoSetting.setOnClickListener(this);
        updatePsw.setOnClickListener(this);
        myWishlist.setOnClickListener(this);
        signTv.setOnClickListener(this);
        messageImgBtn.setOnClickListener(this);
        applyVipFriend.setOnClickListener(this);
        myMessageCiv.setOnClickListener(this);
        likeDownCiv.setOnClickListener(this);
        userimgIv.setOnClickListener(this);
        minePullRefreshScroview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getUserInfo();
            }

            // Left empty because setUserInfo only ever sets the mode to PULL_FROM_START or
            // DISABLED, so a pull-up never starts.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment holds no views once its view is gone. The null
        // check on minePullRefreshScroview in handleMessage depends on this.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        // One login intent is built for every click. Each redirect sends it with request code 2,
        // and onActivityResult checks its isLogin extra.
        Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
        switch (v.getId()) {
            case R.id.userimg_iv: {
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.USER_DETAIL);
                break;
            }
            // The message button and the message list entry share one branch and open the same
            // page.
            case R.id.message_imgBtn:
            case R.id.my_message_civ: {
                //判断是否已经登陆
                if (!UserInfoDao.instance(context).isUserLoginIn()) {
                    ActivityManager.getManager().goToFragment(MineFragment.this, loginIntent, 2);
                } else {
                    Bundle bundle = new Bundle();
                    //是否是游客
                    bundle.putBoolean("BUNDLE_GUSTER", false);
                    UIHelper.showSimpleBack(context, SimpleBackPage.MY_MESSAGE, bundle);
                }
                break;
            }
            case R.id.login_btn:
                ActivityManager.getManager().goToFragment(MineFragment.this, loginIntent, 2);
                break;
            case R.id.my_order: {
                if (!UserInfoDao.instance(context).isUserLoginIn()) {
                    ActivityManager.getManager().goToFragment(MineFragment.this, loginIntent, 2);
                } else {
                    Bundle bundle = new Bundle();
                    //是否是游客
                    bundle.putBoolean("BUNDLE_GUSTER", false);
                    UIHelper.showSimpleBack(getActivity(), SimpleBackPage.MY_ORDER, bundle);
                }
                break;
            }

            case R.id.my_wishlist: {
                //判断是否已经登陆
                if (!UserInfoDao.instance(context).isUserLoginIn()) {
                    ActivityManager.getManager().goToFragment(MineFragment.this, loginIntent, 2);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_SHOW_TITLE", false);
                    UIHelper.showSimpleBack(getActivity(), SimpleBackPage.MY_WISHLIST, bundle);
                }
                break;
            }

            case R.id.my_travel_coupons: {
                //判断是否已经登陆
                if (!UserInfoDao.instance(context).isUserLoginIn()) {
                    ActivityManager.getManager().goToFragment(MineFragment.this, loginIntent, 2);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_SHOW_TITLE", false);
                    UIHelper.showSimpleBack(getActivity(), SimpleBackPage.MY_TRAVEL_COUPONS, bundle);
                }
                break;
            }
            // Once logged in, the VIP application page opens only after the price request
            // succeeds; see the REQUEST3 case.
            case R.id.apply_vip_friend: {//申请会员
                if (!UserInfoDao.instance(context).isUserLoginIn()) {
                    ActivityManager.getManager().goToFragment(MineFragment.this, loginIntent, 2);
                } else {
                    getVipPrice();
                }

                break;
            }
            case R.id.my_info_setting:
                //个人设置
                if (!UserInfoDao.instance(context).isUserLoginIn()) {
                    ActivityManager.getManager().goToFragment(MineFragment.this, loginIntent, 2);
                } else {
                    // Request code 3 brings the result back to onActivityResult, where an OK
                    // result with data triggers a server refresh.
                    UIHelper.showSimpleBackForResult(this, 3, SimpleBackPage.USER_DETAIL);
                }
                break;
            case R.id.update_psw:
                //修改密码
                if (!UserInfoDao.instance(context).isUserLoginIn()) {
                    ActivityManager.getManager().goToFragment(MineFragment.this, loginIntent, 2);
                } else {
                    UIHelper.showSimpleBack(getActivity(), SimpleBackPage.UPDATE_PSW);
                }
                break;
            // Unlike most entries, feedback opens with no login check.
            case R.id.like_down_civ:{
                //赞踩
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.FEEDBACK);
                break;
            }

            case R.id.setting:
                //设置界面
                UIHelper.showSimpleBackForResult(this, 1, SimpleBackPage.SETTING);
                break;
            case R.id.member_datum_my_customized: {
                //我的定制
                if (!UserInfoDao.instance(context).isUserLoginIn()) {
                    ActivityManager.getManager().goToFragment(MineFragment.this, loginIntent, 2);
                } else {
                    Bundle bundle = new Bundle();
                    //是否是游客
                    bundle.putBoolean("BUNDLE_GUSTER", false);
                    UIHelper.showSimpleBack(getActivity(), SimpleBackPage.MY_CUSTOMIZED, bundle);

                }

                break;
            }
            case R.id.member_datum_my_tour_study:
                //我的游学
                if (!UserInfoDao.instance(context).isUserLoginIn()) {
                    ActivityManager.getManager().goToFragment(MineFragment.this, loginIntent, 2);
                } else {
                    UIHelper.showSimpleBack(getActivity(), SimpleBackPage.ORDER_LIST);
                }
                break;
            case R.id.member_datum_my_contributionvalue:
                //我的贡献值
                if (!UserInfoDao.instance(context).isUserLoginIn()) {
                    ActivityManager.getManager().goToFragment(MineFragment.this, loginIntent, 2);
                } else {
                    UIHelper.showSimpleBack(getActivity(), SimpleBackPage.MY_CONTRIBUTION);

                }
                break;
            case R.id.sign_tv:
                //签到
                if (userInfo.getDaySign().equals("1")) {
                    ToastUtil.show(context, "您今天已经签到了");
                } else {
                    doSign();

                }
                break;

        }
    }

    /**
     * 请求获取会员价格
     */
    private void getVipPrice() {
        // The dialog is shown before the request so the user sees the price is being fetched.
        showDialog("获取价格中...");
        paramMap = new RequestParams();
        requestGet(UrlPath.HTTP_GETVIPPRICE, REQUEST3, new TypeToken<ResponseResult<VipPrice>>() {
        }.getType());
    }


    /**
     * 签到
     */
    private void doSign() {

        showDialog("签到中...");
        paramMap = new RequestParams();
        // Sends the sign-in request with REQUEST1. Its reply is a ResponseResult<String> whose
        // content is not read, only its success.
        requestPost(UrlPath.HTTP_SIGN, REQUEST1, new TypeToken<ResponseResult<String>>() {
        }.getType());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case REQUEST1: {
                //签到
                ResponseResult responseResult = (ResponseResult) msg.obj;
                if (handleResult(responseResult)) {
                    // The stored record gets the new flag and credit from the refresh below.
                    userInfo.setDaySign("1");
                    ToastUtil.show(context, "签到成功");
                    signTv.setImageResource(R.drawable.icon_sign_has);
                    // Disabling the view also blocks further taps until the screen is rendered
                    // again.
                    signTv.setEnabled(false);
                    getUserInfo();

                }
                break;
            }

            case REQUEST2: {

                // The unchecked cast relies on the TypeToken passed in getUserInfo.
                ResponseResult<UserInfo> responseResult = (ResponseResult<UserInfo>) msg.obj;
                // The view may already be null if the reply arrives after onDestroyView. A failed
                // or refused reply stops the refresh indicator too.
                if (minePullRefreshScroview != null) {
                    minePullRefreshScroview.onRefreshComplete();
                }

                if (handleResult(responseResult)) {
                    //使用本地的token
                    UserInfo userInfo = responseResult.getResult();
                    // The server record gets the token held locally, because setUserInfo treats a
                    // record with an empty token as logged out.
                    userInfo.setToken(UserInfoDao.instance(context).getToken());
                    //存储用户信息
                    UserInfoDao.instance(context).saveUserInfoJson(JsonParseUtils.tranferSrt(userInfo));
                    // Without a view only the stored record is refreshed; initView shows it.
                    if (minePullRefreshScroview == null) {
                        break;
                    }
                    // The sign icon is shown again because a reply can arrive while it is hidden;
                    // setUserInfo then sets its image from the fresh flag.
                    signTv.setVisibility(View.VISIBLE);
                    this.userInfo = UserInfoDao.instance(context).getUserInfoFromStr();
                    setUserInfo();
                }
                break;
            }
            case REQUEST3: {
                ResponseResult<VipPrice> responseResult = (ResponseResult<VipPrice>) msg.obj;
                if (handleResult(responseResult)) {
                    VipPrice vipPrice = responseResult.getResult();

                    Intent intent = new Intent(getActivity(), ApplyQiyouActivity.class);
                    // The price object travels as an intent extra, so VipPrice must be
                    // Serializable or Parcelable for putExtra to accept it.
                    intent.putExtra("vipPrice", vipPrice);
                    ActivityManager.getManager().goTo(getActivity(), intent);
                }
                break;
            }
        }

        // Always returns false whatever the reply.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored completely, including a cancelled login.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Returning from settings re-renders from the stored record, which shows or hides
                // the profile if settings changed the login state.
                case 1: {//设置返回
                    if (data != null) {
                        setUserInfo();
                    }
                    break;
                }

                case 3: {
                    if (data != null) {
                        // Shows the refresh indicator before fetching. Case 2 of handleMessage
                        // clears it whatever the reply.
                        minePullRefreshScroview.setRefreshing();
                        getUserInfo();
                    }
                    break;
                }
            }
            //是否已经登陆
            if (data != null && data.getBooleanExtra("isLogin", false)) {
                setUserInfo();
            }
        }
        // super is called after local handling, so BaseFragment sees the result last.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Nothing extra is released here; view fields are already cleared in onDestroyView.
        super.onDestroy();
    }

}
