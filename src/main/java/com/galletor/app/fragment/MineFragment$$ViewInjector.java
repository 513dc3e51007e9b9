/*
 * Fills every view field of MineFragment with the view whose id matches in the inflated layout,
 * and later empties those fields again. ButterKnife.inject and ButterKnife.reset find this class
 * by its name and call its two static methods. inject looks up each id through the Finder, casts
 * the view to the field's declared type and assigns it. reset sets each of those same fields back
 * to null. MineFragment calls inject in onCreateView and reset in onDestroyView, so its fields
 * hold views only while its view exists.
 */
package com.galletor.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.galletor.app.R;
import com.galletor.app.view.CircleImageView;
import com.galletor.app.view.CommonItemView;
import com.galletor.app.view.MemberDatumView;

public class MineFragment$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, so an id missing from the layout makes the Finder report
     * the binding as failed rather than leave the field null. The quoted text names that field in
     * the failure message. Each cast must match the widget type used in the layout, or it throws
     * ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final MineFragment target, Object source) {
        // One local is reused for every lookup, because each found view is copied into its field
        // at once.
        View view;
        view = finder.findRequiredView(source, R.id.member_datum_my_customized, "field 'memberDatumMyCustomized'");
        target.memberDatumMyCustomized = (MemberDatumView) view;
        view = finder.findRequiredView(source, R.id.member_datum_my_tour_study, "field 'memberDatumMyTourStudy'");
        target.memberDatumMyTourStudy = (MemberDatumView) view;
        view = finder.findRequiredView(source, R.id.member_datum_my_contributionvalue, "field 'memberDatumMyContributionvalue'");
        target.memberDatumMyContributionvalue = (MemberDatumView) view;
        view = finder.findRequiredView(source, R.id.userhas_login_id, "field 'userhasLoginId'");
        target.userhasLoginId = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.user_nologin_id, "field 'userNologinId'");
        target.userNologinId = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
        target.loginBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.my_order, "field 'myOrder'");
        target.myOrder = (CommonItemView) view;
        view = finder.findRequiredView(source, R.id.my_shop, "field 'myShop'");
        target.myShop = (CommonItemView) view;
        view = finder.findRequiredView(source, R.id.my_wishlist, "field 'myWishlist'");
        target.myWishlist = (CommonItemView) view;
        view = finder.findRequiredView(source, R.id.my_travel_coupons, "field 'myTravelCoupons'");
        target.myTravelCoupons = (CommonItemView) view;
        view = finder.findRequiredView(source, R.id.update_psw, "field 'updatePsw'");
        target.updatePsw = (CommonItemView) view;
        view = finder.findRequiredView(source, R.id.apply_vip_friend, "field 'applyVipFriend'");
        target.applyVipFriend = (CommonItemView) view;
        view = finder.findRequiredView(source, R.id.my_info_setting, "field 'myInfoSetting'");
        target.myInfoSetting = (CommonItemView) view;
        view = finder.findRequiredView(source, R.id.setting, "field 'setting'");
        target.setting = (CommonItemView) view;
        view = finder.findRequiredView(source, R.id.message_imgBtn, "field 'messageImgBtn'");
        target.messageImgBtn = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.userimg_iv, "field 'userimgIv'");
        target.userimgIv = (CircleImageView) view;
        view = finder.findRequiredView(source, R.id.username_tv, "field 'usernameTv'");
        target.usernameTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
        target.phoneTv = (TextView) view;
        // dataCountView is declared as a plain View, so this is the only binding with no cast and
        // any widget type works for this id.
        view = finder.findRequiredView(source, R.id.data_count_view, "field 'dataCountView'");
        target.dataCountView = view;
        view = finder.findRequiredView(source, R.id.sign_tv, "field 'signTv'");
        target.signTv = (ImageView) view;
        view = finder.findRequiredView(source, R.id.blackBut, "field 'blackBut'");
        target.blackBut = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.vip_iv, "field 'vipIv'");
        target.vipIv = (ImageView) view;
        view = finder.findRequiredView(source, R.id.user_framelayout, "field 'userFramelayout'");
        target.userFramelayout = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.datum_layout, "field 'datumLayout'");
        target.datumLayout = (LinearLayout) view;
        // This cast requires the layout to use the pull-to-refresh scroll view here. MineFragment
        // relies on that type for setMode and onRefreshComplete.
        view = finder.findRequiredView(source, R.id.mine_pullRefreshScroview, "field 'minePullRefreshScroview'");
        target.minePullRefreshScroview = (PullToRefreshScrollView) view;
        view = finder.findRequiredView(source, R.id.my_message_civ, "field 'myMessageCiv'");
        target.myMessageCiv = (CommonItemView) view;
        view = finder.findRequiredView(source, R.id.like_down_civ, "field 'likeDownCiv'");
        target.likeDownCiv = (CommonItemView) view;
    }

    /**
     * Nulls the same 27 fields that inject assigns, so a field added to inject must also be
     * cleared here. After this runs, MineFragment's handleMessage treats a null
     * minePullRefreshScroview as the sign that the view is gone.
     */
    public static void reset(MineFragment target) {
        target.memberDatumMyCustomized = null;
        target.memberDatumMyTourStudy = null;
        target.memberDatumMyContributionvalue = null;
        target.userhasLoginId = null;
        target.userNologinId = null;
        target.loginBtn = null;
        target.myOrder = null;
        target.myShop = null;
        target.myWishlist = null;
        target.myTravelCoupons = null;
        target.updatePsw = null;
        target.applyVipFriend = null;
        target.myInfoSetting = null;
        target.setting = null;
        target.messageImgBtn = null;
        target.userimgIv = null;
        target.usernameTv = null;
        target.phoneTv = null;
        target.dataCountView = null;
        target.signTv = null;
        target.blackBut = null;
        target.vipIv = null;
        target.userFramelayout = null;
        target.datumLayout = null;
        target.minePullRefreshScroview = null;
        target.myMessageCiv = null;
        target.likeDownCiv = null;
    }
}
