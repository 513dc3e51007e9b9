/*
 * Binds OrderDetailFragment's scroll view, detail container and amount label from the inflated
 * layout, and clears them again on reset.
 */
package com.galletor.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.galletor.app.R;
import com.galletor.app.base.BaseViewFragment$$ViewInjector;

public class OrderDetailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderDetailFragment target, Object source) {
    // The base class's views are bound first, so the inherited fields are set along with this
    // class's own fields.
    BaseViewFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.order_detail_layout, "field 'orderDetailLayout'");
    target.orderDetailLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.scrollView_view, "field 'scrollViewView'");
    target.scrollViewView = (PullToRefreshScrollView) view;
    view = finder.findRequiredView(source, R.id.pay_money_tv, "field 'payMoneyTv'");
    target.payMoneyTv = (TextView) view;
  }

  public static void reset(OrderDetailFragment target) {
    // Reset also clears the base class's fields, mirroring the order used in inject.
    BaseViewFragment$$ViewInjector.reset(target);
    target.orderDetailLayout = null;
    target.scrollViewView = null;
    target.payMoneyTv = null;
  }
}
