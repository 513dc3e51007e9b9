/*
 * Shows one user's profile, chosen by the userId argument, with three paged lists of custom trips,
 * study tours and wishes. onCreateView binds the views, labels the counters, attaches the three
 * adapters and registers click handlers. requestData asks for the detail, and its REQUEST1 reply
 * fills the header, the counters and the first page of each list through handDetail. Each list's
 * more button sends the next page number from its own counter. The REQUEST2 to REQUEST4 replies go
 * through the same load methods, which show the button again only after a full page. The fetched
 * bean also addresses the send-message button.
 */
package com.galletor.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.activity.LoginActivity;
import com.galletor.app.activity.MessageListActivity;
import com.galletor.app.adapter.FriendCustomizedListAdapter;
import com.galletor.app.adapter.FriendStudyListAdapter;
import com.galletor.app.adapter.FriendWishListAdapter;
import com.galletor.app.base.BaseViewFragment;
import com.galletor.app.bean.Customs;
import com.galletor.app.bean.FriendActivityBean;
import com.galletor.app.bean.FriendDetail;
import com.galletor.app.bean.MessageBean;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.bean.UserInfo;
import com.galletor.app.bean.Wish;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.ActivityManager;
import com.galletor.app.utils.ImageLoaderUtil;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.UIHelper;
import com.galletor.app.view.CircleImageView;
import com.galletor.app.view.MemberDatumView;
import com.galletor.app.view.MultiListView;

import java.util.ArrayList;
import java.util.List;

public class FriendDetailFragment extends BaseViewFragment {
    /**
     * Null until a successful detail reply. onClick needs it to address a message, and onDestroy
     * clears its lists.
     */
    FriendDetail bean;
    @InjectView(R.id.blackBut)
    ImageButton blackBut;

    @InjectView(R.id.userimg_iv)
    CircleImageView userimgIv;

    @InjectView(R.id.username_tv)
    TextView usernameTv;

    @InjectView(R.id.phone_tv)
    TextView phoneTv;

    @InjectView(R.id.userhas_login_id)
    LinearLayout userhasLoginId;

    @InjectView(R.id.member_datum_my_customized)
    MemberDatumView memberDatumMyCustomized;

    @InjectView(R.id.member_datum_my_tour_study)
    MemberDatumView memberDatumMyTourStudy;


    @InjectView(R.id.data_count_view)
    View dataCountView;

    @InjectView(R.id.member_datum_my_contributionvalue)
    MemberDatumView memberDatumMyContributionvalue;

    @InjectView(R.id.custome_listview)
    MultiListView customeListview;//我的定制


    @InjectView(R.id.act_listview)
    MultiListView actListview;//游学


    @InjectView(R.id.wish_listview)
    MultiListView wishListview;//心愿


    @InjectView(R.id.scrollView_view)
    PullToRefreshScrollView scrollViewView;

    @InjectView(R.id.vip_iv)
    ImageView vipIv;

    @InjectView(R.id.user_framelayout)
    FrameLayout userFramelayout;

    @InjectView(R.id.item_content)
    TextView itemContent;

    @InjectView(R.id.message_imgBtn)
    ImageButton messageImgBtn;//发消息

    @InjectView(R.id.datum_layout)
    LinearLayout datumLayout;

    @InjectView(R.id.custom_count_tv)
    TextView customCountTv;

    @InjectView(R.id.study_count_tv)
    TextView studyCountTv;

    @InjectView(R.id.wish_count_tv)
    TextView wishCountTv;


    /**
     * Only requestData reads this and nothing changes it, so the detail request always asks for
     * page 1.
     */
    private int currentPage = 1;
    /**
     * One page of each list: the requests send it and the load methods compare sizes with it.
     */
    private int PAGE_SIZE = 6;
    /**
     * Each counter holds the last page requested for its list. They start at 1 because the detail
     * reply already carries the first page, so the first more request sends 2.
     */
    private int wishPageNo = 1;
    private int customPageNo = 1;
    private int studyPageNo = 1;

    private String userId;
    private List<Customs> customsList = new ArrayList<Customs>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument is read with getSerializable, which returns the String that
            // FriendFragment stores with putString. Without arguments userId stays null.
            userId = (String) bundle.getSerializable("userId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend_detail, container, false);
        // context must be set before initView, which passes it to UserInfoDao.
        context = getActivity();
        // Binding must come before initView, initData and setListener, since all three dereference
        // the injected fields.
        ButterKnife.inject(this, view);
        initView(view);
        initData();
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        memberDatumMyCustomized.getTvTag().setText("定制");
        memberDatumMyTourStudy.getTvTag().setText("游学");
        memberDatumMyContributionvalue.getTvTag().setText("贡献值");
        scrollViewView.scrollTo(0, 0);
        UserInfo userInfo = UserInfoDao.instance(context).getUserInfoFromStr();
        // A logged-in user viewing their own profile gets no message button. INVISIBLE rather than
        // GONE keeps the button's space in the layout.
        if (userInfo != null && userInfo.getId().equals(userId)) {
            messageImgBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void requestData() {
        // paramMap is shared with the more requests, so each request builds a fresh one instead of
        // editing the last.
        paramMap = new RequestParams();
        paramMap.put("userId", userId);
        paramMap.put("pageNo", currentPage);
        paramMap.put("pageSize", PAGE_SIZE);
        // The TypeToken has the reply parsed as a ResponseResult wrapping a FriendDetail, and
        // REQUEST1 routes it to handDetail.
        requestGet(UrlPath.HTTP_GETQIYOUINFO, REQUEST1, new TypeToken<ResponseResult<FriendDetail>>() {
        }.getType());
    }

    @Override
    public void initData() {
        super.initData();
        // The adapters must exist before any reply arrives, because the load methods add data to
        // them without null checks.
        friendCustomizedListAdapter = new FriendCustomizedListAdapter();
        friendStudyListAdapter = new FriendStudyListAdapter();
        friendWishListAdapter = new FriendWishListAdapter();
        customeListview.setAdapter(friendCustomizedListAdapter);
        wishListview.setAdapter(friendWishListAdapter);
        actListview.setAdapter(friendStudyListAdapter);
    }

    @Override
    public void setListener() {
        // Each of these views routes to onClick, which dispatches on the view id.
        blackBut.setOnClickListener(this);
        messageImgBtn.setOnClickListener(this);
        customCountTv.setOnClickListener(this);
        wishCountTv.setOnClickListener(this);
        studyCountTv.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every injected field through the injector's reset, so a reply handled after this
        // point sees null views.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.blackBut:
                // The back button finishes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.message_imgBtn:
                Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                // A logged-out user goes to login with request code 2. Otherwise bean, which only
                // handDetail sets, supplies the target's id for both id and creatorId, so nothing
                // opens until the detail has arrived.
                if (!UserInfoDao.instance(context).isUserLoginIn()) {
                    ActivityManager.getManager().goToFragment(this, loginIntent, 2);
                } else if (bean != null) {
                    MessageBean messageBean = new MessageBean();
                    messageBean.setId(bean.getId());
                    messageBean.setCreatorId(bean.getId());
                    messageBean.setCreatorName(bean.getUserName());
                    Intent intent = new Intent(getActivity(), MessageListActivity.class);
                    intent.putExtra("sendUserId", messageBean);
                    ActivityManager.getManager().goTo(getActivity(), intent);
                }
                break;
            case R.id.custom_count_tv:
                // Each counter button asks for the next page of its own list only.
                getMoreCustom();
                break;
            case R.id.study_count_tv:
                getMoreAct();
                break;
            case R.id.wish_count_tv:
                getMoreWish();
                break;
            /*
			 * 登陆
			 */
            case R.id.login_btn:
                ActivityManager.getManager().goTo(getActivity(),
                        LoginActivity.class);
                break;

            /*
			 * 用户的订单跳转
			 */
            case R.id.my_order:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.MY_ORDER);
                break;
            case R.id.my_travel_coupons:
                UIHelper.showSimpleBack(getActivity(),
                        SimpleBackPage.MY_TRAVEL_COUPONS);
                break;
            /*
			 * 个人信息设置
			 */
            case R.id.my_info_setting:
                UIHelper.showSimpleBack(getActivity(),
                        SimpleBackPage.USER_DETAIL);
                break;

            /**
             * 修改密码
             */
            case R.id.update_psw:
                UIHelper.showSimpleBack(getActivity(),
                        SimpleBackPage.UPDATE_PSW);
                break;
            /**
             * 设置
             */
            case R.id.setting:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.SETTING);
                break;
            case R.id.member_datum_my_customized://我的定制
                Bundle args = new Bundle();
                args.putBoolean("BUNDLE_GUSTER", false);
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.MY_CUSTOMIZED, args);
                break;
            case R.id.member_datum_my_tour_study://我的游学
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.MY_STUDYTOURL);
                break;
            case R.id.member_datum_my_contributionvalue://贡献值
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.MY_TRAVEL_COUPONS);
                break;
            default:
                break;
        }

    }

    /**
     * The counter rises before the request is sent, and a failed reply lowers it again, so the
     * next click asks for the same page.
     */
    private void getMoreWish() {
        showDialog("获取中...");
        // With wishPageNo at 1, a click sends pageNo 2. If that reply fails, handleMessage puts
        // the counter back to 1.
        wishPageNo = wishPageNo + 1;
        paramMap = new RequestParams();
        paramMap.put("userId", userId);
        paramMap.put("pageNo", wishPageNo);
        paramMap.put("pageSize", PAGE_SIZE);
        requestGet(UrlPath.HTTP_GETQIYOUWISHMORE, REQUEST2, new TypeToken<ResponseResult<List<Wish>>>() {
        }.getType());
    }

    /**
     * Follows the pattern of getMoreWish for the custom list. The counter rises before sending,
     * and the REQUEST3 reply either appends through loadCustomList or lowers the counter again.
     */
    private void getMoreCustom() {
        showDialog("获取中...");
        customPageNo = customPageNo + 1;
        paramMap = new RequestParams();
        paramMap.put("userId", userId);
        paramMap.put("pageNo", customPageNo);
        paramMap.put("pageSize", PAGE_SIZE);
        requestGet(UrlPath.HTTP_GETQIYOUCUSTOMMORE, REQUEST3, new TypeToken<ResponseResult<List<Customs>>>() {
        }.getType());
    }

    /**
     * Follows the same pattern for the study list, with studyPageNo and REQUEST4.
     */
    private void getMoreAct() {
        showDialog("获取中...");
        studyPageNo = studyPageNo + 1;
        paramMap = new RequestParams();
        paramMap.put("userId", userId);
        paramMap.put("pageNo", studyPageNo);
        paramMap.put("pageSize", PAGE_SIZE);
        requestGet(UrlPath.HTTP_GETQIYOUACTIVITYMORE, REQUEST4, new TypeToken<ResponseResult<List<FriendActivityBean>>>() {
        }.getType());
    }

    /**
     * Created in initData and attached to the three list views. The load methods hand each page to
     * them.
     */
    FriendCustomizedListAdapter friendCustomizedListAdapter;
    FriendStudyListAdapter friendStudyListAdapter;
    FriendWishListAdapter friendWishListAdapter;

    @Override
    public boolean handleMessage(Message msg) {
        // Each reply code matches the request that sent it: REQUEST1 detail, REQUEST2 wishes,
        // REQUEST3 custom, REQUEST4 study.
        switch (msg.what) {
            case REQUEST1:
                handDetail(msg);
                break;

            /**
             * 加载心愿更多
             */
            case REQUEST2:
                ResponseResult wishResponse = (ResponseResult) msg.obj;
                if (handleResult(wishResponse)) {
                    List<Wish> wishs = (List<Wish>) wishResponse.getResult();
                    loadWishList(wishs);

                } else {
                    // Undoing the increment keeps the counter at the last page actually shown, so
                    // a retry asks again for the lost page. For example, after a failed page 3 the
                    // counter drops from 3 back to 2.
                    wishPageNo--;
                }
                break;
            /**
             * 加载更多定制
             */
            case REQUEST3:
                ResponseResult customResponse = (ResponseResult) msg.obj;
                if (handleResult(customResponse)) {
                    List<Customs> customs = (List<Customs>) customResponse.getResult();
                    loadCustomList(customs);
                } else {
                    customPageNo--;
                }
                break;
            /**
             * 加载更多游学
             */
            case REQUEST4:
                ResponseResult actResponse = (ResponseResult) msg.obj;
                if (handleResult(actResponse)) {
                    List<FriendActivityBean> activityBeans = (List<FriendActivityBean>) actResponse.getResult();
                    loadActList(activityBeans);
                } else {
                    studyPageNo--;
                }

                break;
            default:
                break;
        }
        // Returns false for every message, including those handled above.
        return false;
    }

    private void handDetail(Message msg) {
        ResponseResult response = (ResponseResult) msg.obj;
        // Nothing below runs unless handleErrorResult accepts the reply, so on failure bean keeps
        // its earlier value.
        if (handleErrorResult(response)) {
            // Ends any refresh indicator, returns to the top and switches pull-to-refresh off, so
            // pulling does not reload the profile.
            if (scrollViewView != null) {
                scrollViewView.onRefreshComplete();
                scrollViewView.scrollTo(0, 0);
                scrollViewView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            blackBut.setFocusable(true);
            blackBut.setFocusableInTouchMode(true);
            blackBut.requestFocus();
            // From here on the message button can open a conversation.
            bean = (FriendDetail) response.getResult();
            ImageLoaderUtil.loadUserImage(bean.getHeadPic(), userimgIv);
            usernameTv.setText(bean.getUserName());
            phoneTv.setText("会员号:" + bean.getPhone());
            // Only a vip value of exactly 1 shows the badge. 0 or any other value hides it.
            if (bean.getVip() == 1) {
                vipIv.setVisibility(View.VISIBLE);
            } else {
                vipIv.setVisibility(View.GONE);
            }
            memberDatumMyCustomized.setDatumVal(String.valueOf(bean.getCustomCount()));
            memberDatumMyContributionvalue.setDatumVal(String.valueOf(bean.getCredit()));
            memberDatumMyTourStudy.setDatumVal(String.valueOf(bean.getActivityCount()));
            itemContent.setText(bean.getRemark());
            // The first page of each list goes through the same load methods as later pages, so a
            // more button appears only if this first page was full.
            loadCustomList(bean.getCustomList());
            loadWishList(bean.getWishList());
            loadActList(bean.getActivityList());

        }
    }

    private void loadCustomList(List<Customs> customList) {
        // A list that fails StringUtil.isListNoNull adds nothing and hides the button, which ends
        // paging for that list.
        if (StringUtil.isListNoNull(customList)) {
            friendCustomizedListAdapter.addData(customList);
            // A page of exactly PAGE_SIZE items may have a successor, so the button stays: 6 items
            // show it and 4 hide it. If the last page holds exactly 6, the next click returns
            // nothing, and only then does the button hide.
            if (customList.size() == PAGE_SIZE) {
                customCountTv.setVisibility(View.VISIBLE);
            } else {
                customCountTv.setVisibility(View.GONE);
            }
        } else {
            customCountTv.setVisibility(View.GONE);
        }
    }

    private void loadWishList(List<Wish> wishList) {
        if (StringUtil.isListNoNull(wishList)) {
            // Follows the same rule as loadCustomList, except that here the button is set before
            // the data reaches the adapter.
            if (wishList.size() == PAGE_SIZE) {
                wishCountTv.setVisibility(View.VISIBLE);
            } else {
                wishCountTv.setVisibility(View.GONE);
            }
            friendWishListAdapter.addData(wishList);
        } else {
            wishCountTv.setVisibility(View.GONE);
        }
    }

    private void loadActList(List<FriendActivityBean> actList) {
        if (StringUtil.isListNoNull(actList)) {
            // Applies the same full-page rule to the study list.
            if (actList.size() == PAGE_SIZE) {
                studyCountTv.setVisibility(View.VISIBLE);
            } else {
                studyCountTv.setVisibility(View.GONE);
            }
            friendStudyListAdapter.addData(actList);
        } else {
            studyCountTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear is called on all three lists, so the reply must have supplied each of them.
        if (bean != null) {
            bean.getActivityList().clear();
            bean.getCustomList().clear();
            bean.getWishList().clear();
            bean = null;
        }
        // Empties the host activity's decor view, which removes every view in its window and not
        // only this fragment's.
        if (getActivity().getWindow() != null && getActivity().getWindow().getDecorView() != null) {
            ViewGroup view = (ViewGroup) getActivity().getWindow().getDecorView();
            view.removeAllViews();
        }
        // System.gc only requests a collection, which the VM may ignore.
        System.gc();
    }
}
