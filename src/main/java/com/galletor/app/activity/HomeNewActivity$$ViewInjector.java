/*
 * Binds HomeNewActivity's tab buttons, radio group, pager and the pager's container to its fields,
 * then nulls them all on reset. Each lookup is required, and the casts fix the widget types: the
 * user tab must be a TipButton, the add button an ImageButton and the container a RelativeLayout.
 */
package com.galletor.app.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.TipButton;

// Generated code from Butter Knife. Do not modify!
public class HomeNewActivity$$ViewInjector {
  /**
   * The order of lookups does not matter; each field is set independently from its own id.
   */
  public static void inject(ButterKnife.Finder finder, final com.galletor.app.activity.HomeNewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_main_rb, "field 'homeMainRb'");
    target.homeMainRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.home_scenery_rb, "field 'homeSceneryRb'");
    target.homeSceneryRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.home_add_rb, "field 'homeAddRb'");
    target.homeAddRb = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.home_friend_rb, "field 'homeFriendRb'");
    target.homeFriendRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.home_user_rb, "field 'homeUserRb'");
    target.homeUserRb = (TipButton) view;
    view = finder.findRequiredView(source, R.id.tab_menu_rg, "field 'tabMenuRg'");
    target.tabMenuRg = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.viewpage_content_layout, "field 'viewpageContentLayout'");
    target.viewpageContentLayout = (RelativeLayout) view;
  }

  /**
   * Clears the same eight fields inject sets, so the activity holds no views after reset.
   */
  public static void reset(com.galletor.app.activity.HomeNewActivity target) {
    target.homeMainRb = null;
    target.homeSceneryRb = null;
    target.homeAddRb = null;
    target.homeFriendRb = null;
    target.homeUserRb = null;
    target.tabMenuRg = null;
    target.pager = null;
    target.viewpageContentLayout = null;
  }
}
