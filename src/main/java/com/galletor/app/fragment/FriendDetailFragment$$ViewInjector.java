/*
 * Binds FriendDetailFragment's view fields to the views of an inflated layout and later clears
 * them. inject first runs the base fragment's binding, then looks up each view by resource id
 * through the ButterKnife finder and casts it to the field's declared type. reset mirrors this:
 * base fields first, then every field set to null. FriendDetailFragment reaches inject through
 * ButterKnife.inject in onCreateView, right after inflating and before any field is read, and
 * reaches reset through ButterKnife.reset in onDestroyView.
 */
package com.galletor.app.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.galletor.app.R;
import com.galletor.app.base.BaseViewFragment$$ViewInjector;
import com.galletor.app.view.CircleImageView;
import com.galletor.app.view.MemberDatumView;
import com.galletor.app.view.MultiListView;

public class FriendDetailFragment$$ViewInjector {
  /**
   * source is what the finder searches, here the inflated root view. findRequiredView fails at
   * once when the layout lacks an id, and its error names the field through the quoted
   * description. A renamed or removed id therefore surfaces here rather than as a null field
   * later.
   */
  public static void inject(ButterKnife.Finder finder, final com.galletor.app.fragment.FriendDetailFragment target, Object source) {
    // The base class's fields are bound before this class's own fields are assigned.
    BaseViewFragment$$ViewInjector.inject(finder, target, source);

    View view;
    // Each cast throws ClassCastException if the view under that id is of another class than the
    // field, so the layout and the field types must stay in step.
    view = finder.findRequiredView(source, R.id.blackBut, "field 'blackBut'");
    target.blackBut = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.userimg_iv, "field 'userimgIv'");
    target.userimgIv = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.username_tv, "field 'usernameTv'");
    target.usernameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
    target.phoneTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.userhas_login_id, "field 'userhasLoginId'");
    target.userhasLoginId = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.member_datum_my_customized, "field 'memberDatumMyCustomized'");
    target.memberDatumMyCustomized = (MemberDatumView) view;
    view = finder.findRequiredView(source, R.id.member_datum_my_tour_study, "field 'memberDatumMyTourStudy'");
    target.memberDatumMyTourStudy = (MemberDatumView) view;
    view = finder.findRequiredView(source, R.id.data_count_view, "field 'dataCountView'");
    // dataCountView is declared as a plain View, so no cast is applied and any view type in the
    // layout fits.
    target.dataCountView = view;
    view = finder.findRequiredView(source, R.id.member_datum_my_contributionvalue, "field 'memberDatumMyContributionvalue'");
    target.memberDatumMyContributionvalue = (MemberDatumView) view;
    view = finder.findRequiredView(source, R.id.custome_listview, "field 'customeListview'");
    target.customeListview = (MultiListView) view;
    view = finder.findRequiredView(source, R.id.act_listview, "field 'actListview'");
    target.actListview = (MultiListView) view;
    view = finder.findRequiredView(source, R.id.wish_listview, "field 'wishListview'");
    target.wishListview = (MultiListView) view;
    view = finder.findRequiredView(source, R.id.scrollView_view, "field 'scrollViewView'");
    target.scrollViewView = (PullToRefreshScrollView) view;
    view = finder.findRequiredView(source, R.id.vip_iv, "field 'vipIv'");
    target.vipIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.user_framelayout, "field 'userFramelayout'");
    target.userFramelayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.item_content, "field 'itemContent'");
    target.itemContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.message_imgBtn, "field 'messageImgBtn'");
    target.messageImgBtn = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.datum_layout, "field 'datumLayout'");
    target.datumLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.custom_count_tv, "field 'customCountTv'");
    target.customCountTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.study_count_tv, "field 'studyCountTv'");
    target.studyCountTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.wish_count_tv, "field 'wishCountTv'");
    target.wishCountTv = (TextView) view;
  }

  public static void reset(com.galletor.app.fragment.FriendDetailFragment target) {
    // The base fields are cleared first, in the same order that inject binds them.
    BaseViewFragment$$ViewInjector.reset(target);

    // Nulling each reference lets the destroyed view hierarchy be released while the fragment
    // instance lives on. Any field added to inject needs a matching line here.
    target.blackBut = null;
    target.userimgIv = null;
    target.usernameTv = null;
    target.phoneTv = null;
    target.userhasLoginId = null;
    target.memberDatumMyCustomized = null;
    target.memberDatumMyTourStudy = null;
    target.dataCountView = null;
    target.memberDatumMyContributionvalue = null;
    target.customeListview = null;
    target.actListview = null;
    target.wishListview = null;
    target.scrollViewView = null;
    target.vipIv = null;
    target.userFramelayout = null;
    target.itemContent = null;
    target.messageImgBtn = null;
    target.datumLayout = null;
    target.customCountTv = null;
    target.studyCountTv = null;
    target.wishCountTv = null;
  }
}
