/*
 * Maps each back-navigable page to an int code, a string-resource title and the fragment class to
 * show, so a caller can pass the code around and turn it back into a page with getPageByValue. The
 * private constructor sets the three values from each constant's declaration, getters read them,
 * and setters can replace them later. Enum constants are single shared instances, so any setter
 * call changes that page for every later reader in the process.
 */
package com.galletor.app.bean;

import com.galletor.app.R;
import com.galletor.app.fragment.AboutFragment;
import com.galletor.app.fragment.ConfirmOrderFragment;
import com.galletor.app.fragment.CustomizedFragment;
import com.galletor.app.fragment.FeedBackFragment;
import com.galletor.app.fragment.FindPswStepOneFragment;
import com.galletor.app.fragment.FriendDetailFragment;
import com.galletor.app.fragment.GotoCustomizedFragment;
import com.galletor.app.fragment.MessageDetailFragment;
import com.galletor.app.fragment.MessageFragment;
import com.galletor.app.fragment.MyConnectListFragment;
import com.galletor.app.fragment.MyContributionListFragment;
import com.galletor.app.fragment.MyOrderFragment;
import com.galletor.app.fragment.MyStudyTourListFragment;
import com.galletor.app.fragment.MyTravelCouponsListFragment;
import com.galletor.app.fragment.MyWishListFragment;
import com.galletor.app.fragment.OrderDetailFragment;
import com.galletor.app.fragment.OrderListFragment;
import com.galletor.app.fragment.OtherCustomizedListFragment;
import com.galletor.app.fragment.PayFragment;
import com.galletor.app.fragment.PaySuccessFragment;
import com.galletor.app.fragment.RefundFragment;
import com.galletor.app.fragment.SceneryDetailFragment;
import com.galletor.app.fragment.ScoreFragment;
import com.galletor.app.fragment.SettingFragment;
import com.galletor.app.fragment.StudyTourDetailFragment;
import com.galletor.app.fragment.UpdateFindPswFragment;
import com.galletor.app.fragment.UpdatePswFragment;
import com.galletor.app.fragment.UserDetailFragment;
import com.galletor.app.fragment.VcodeLoginFragment;

/**
 * Codes run 1 to 30 and then jump to 100 for SETTING; several constants reuse the same title
 * resource or fragment class, so only the code tells them apart in lookups.
 */
public enum SimpleBackPage {
	ABOUT_US(1, R.string.title_aboutus, AboutFragment.class),
	SCENERY_DETAIL(2,R.string.title_scenery_detail,SceneryDetailFragment.class),
	VCODE_LOGIN(3,R.string.vcode_login,VcodeLoginFragment.class),
	VERSION_UPDATE(4,R.string.vcode_login,FeedBackFragment.class),
	FEEDBACK(5,R.string.feed_back,FeedBackFragment.class),
	STUDY_TOUR_DETAIL(6,R.string.title_scenery_detail,StudyTourDetailFragment.class),
	ORDER_LIST(7,R.string.my_order,OrderListFragment.class),
	ORDER_DETAIL(8,R.string.order_detail,OrderDetailFragment.class),
	MY_ORDER(9,R.string.my_order,MyOrderFragment.class),
	MY_CUSTOMIZED(10,R.string.my_customized,CustomizedFragment.class),
	MY_STUDYTOURL(11,R.string.my_studytour,MyStudyTourListFragment.class),
	MY_TRAVEL_COUPONS(12,R.string.my_travel_coupons,MyTravelCouponsListFragment.class),
	USER_DETAIL(13,R.string.my_info,UserDetailFragment.class),
	GOTO_CUSTOMIZED(14,R.string.custom,GotoCustomizedFragment.class),
	UPDATE_PSW(15,R.string.update_psw,UpdatePswFragment.class),
	CONFIRM_ORDER(16,R.string.sure_order,ConfirmOrderFragment.class),
	FRIEND_DETAIL(17,R.string.sure_order,FriendDetailFragment.class),
	MY_TRAVELCOUPONS(18,R.string.sure_order,MyTravelCouponsListFragment.class),
	PAY(19,R.string.title_pay,PayFragment.class),
	MY_WISHLIST(20,R.string.my_wishlist,MyWishListFragment.class),
	MY_CONTRIBUTION(21,R.string.my_contribution,MyContributionListFragment.class),
	PAY_SUCCESS(22,R.string.pay_result,PaySuccessFragment.class),
	OTHER_CUSTOMIZEDLIST(23,R.string.custom_list,OtherCustomizedListFragment.class),
	REFUND(24,R.string.refund_label,RefundFragment.class),
	SCORE(25,R.string.scores,ScoreFragment.class),
	MY_MESSAGE(26,R.string.my_message,MessageFragment.class),
	FIND_PSW_STEPONE(27,R.string.find_psw,FindPswStepOneFragment.class),
	UPDATE_FIND_PSW(28,R.string.update_psw,UpdateFindPswFragment.class),
	MESSAGE_DETAIL(29,R.string.update_psw,MessageDetailFragment.class),
	MY_CONNECT_LIST(30,R.string.find_psw,MyConnectListFragment.class),
	SETTING(100,R.string.setting, SettingFragment.class);

	
	/**
	 * This is the lookup key that getPageByValue compares; it starts as the declared number but is
	 * not final, so setValue can move a page to another code.
	 */
	private int value;
	private int title;
	private Class<?> clz;
	
	private SimpleBackPage(int value, int title, Class<?> clz) {
		this.value = value;
		this.title = title;
	    this.clz = clz;
	}

	public int getTitle() {
	    return title;
	}

	/**
	 * Overwrites the resource id on the shared constant, so the new title stays in effect for all
	 * callers until it is set again.
	 */
	public void setTitle(int title) {
	    this.title = title;
	}

	public Class<?> getClz() {
		return clz;
	}

	public void setClz(Class<?> clz) {
		this.clz = clz;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

    /**
     * Scans values() in declaration order and returns the first constant whose current code equals
     * val, or null when none matches, so callers must handle null. For example, 100 gives SETTING
     * and 31 gives null; if setValue made two constants share a code, the one declared earlier
     * would win.
     */
    public static SimpleBackPage getPageByValue(int val) {
        for (SimpleBackPage page : values()) {
            if (page.getValue() == val) {
                return page;
            }
        }
        return null;
    }
	
}
