/*
 * Binds PaySuccessFragment's view fields to views in an inflated layout and clears them again.
 * inject first lets the base fragment's injector bind its own views, then looks up six views by id
 * and casts each to its field's type. reset undoes both steps in the same order.
 * PaySuccessFragment calls ButterKnife.inject in onCreateView and ButterKnife.reset in
 * onDestroyView, which reach these two methods.
 */
package com.galletor.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.galletor.app.R;
import com.galletor.app.base.BaseViewFragment$$ViewInjector;
import com.galletor.app.view.MultiListView;

public class PaySuccessFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PaySuccessFragment target, Object source) {
    BaseViewFragment$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so a layout lacking any of these ids stops injection at that view.
    view = finder.findRequiredView(source, R.id.scrollView_view, "field 'scrollViewView'");
    target.scrollViewView = (PullToRefreshScrollView) view;
    view = finder.findRequiredView(source, R.id.pay_success_listview, "field 'paySuccessListview'");
    target.paySuccessListview = (MultiListView) view;
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
    target.submitBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.orderCode_tv, "field 'orderCodeTv'");
    target.orderCodeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.payresult_layout, "field 'payresultLayout'");
    target.payresultLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.connect_tv, "field 'connectTv'");
    target.connectTv = (TextView) view;
  }

  public static void reset(PaySuccessFragment target) {
    // Once these fields are null, handFormList's scrollViewView check makes it skip replies that
    // arrive after the view is destroyed.
    BaseViewFragment$$ViewInjector.reset(target);
    target.scrollViewView = null;
    target.paySuccessListview = null;
    target.submitBtn = null;
    target.orderCodeTv = null;
    target.payresultLayout = null;
    target.connectTv = null;
  }
}
