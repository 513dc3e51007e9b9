/*
 * Binds BusinessFragment's date labels, count labels and layouts, rank button, arrow image and
 * pull-to-refresh scroll view by id, after letting BaseViewFragment's injector bind the inherited
 * fields. reset follows the same order: it clears the base fields first and then sets each field
 * bound here to null. The null check on scrollViewView in BusinessFragment relies on this once the
 * view is destroyed.
 */
package com.galletor.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.galletor.app.R;
import com.galletor.app.base.BaseViewFragment$$ViewInjector;

public class BusinessFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BusinessFragment target, Object source) {
    // Inherited views are bound by the base injector; each findRequiredView below throws when its
    // id is missing, so the layout must contain every one of them.
    BaseViewFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.view_rank_btn, "field 'viewRankBtn'");
    target.viewRankBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.start_time_tv, "field 'startTimeTv'");
    target.startTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.end_time_tv, "field 'endTimeTv'");
    target.endTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.member_count_layout, "field 'memberCountLayout'");
    target.memberCountLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.weixin_count_layout, "field 'weixinCountLayout'");
    target.weixinCountLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.member_count_tv, "field 'memberCountTv'");
    target.memberCountTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.mweixin_count_tv, "field 'mweixinCountTv'");
    target.mweixinCountTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.arrow_iv, "field 'arrowIv'");
    target.arrowIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.scrollView_view, "field 'scrollViewView'");
    target.scrollViewView = (PullToRefreshScrollView) view;
  }

  /**
   * Same order as inject: base fields first, then this class's nine views.
   */
  public static void reset(BusinessFragment target) {
    BaseViewFragment$$ViewInjector.reset(target);
    target.viewRankBtn = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.memberCountLayout = null;
    target.weixinCountLayout = null;
    target.memberCountTv = null;
    target.mweixinCountTv = null;
    target.arrowIv = null;
    target.scrollViewView = null;
  }
}
