/*
 * Binds the guide pager view to GuideActivity.mPager on inject and nulls it on reset; the lookup
 * is required, so a layout without R.id.pager fails at injection.
 */
package com.galletor.app.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.galletor.app.R;

// Generated code from Butter Knife. Do not modify!
public class GuideActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galletor.app.activity.GuideActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (ViewPager) view;
  }

  public static void reset(com.galletor.app.activity.GuideActivity target) {
    target.mPager = null;
  }
}
