/*
 * Binds HomeActivity's tab bar views: the radio group, the user tab as a TipButton, the add button
 * as an ImageButton, and three radio buttons. inject resolves and casts each required id onto the
 * activity's fields; reset nulls all six.
 */
package com.galletor.app.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.TipButton;

// Generated code from Butter Knife. Do not modify!
public class HomeActivity$$ViewInjector {
  /**
   * A missing id raises Butter Knife's error naming the quoted field, and a view whose class does
   * not match the cast fails with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.galletor.app.activity.HomeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_menu_rg, "field 'tabMenuRg'");
    target.tabMenuRg = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.home_user_rb, "field 'homeUserRb'");
    target.homeUserRb = (TipButton) view;
    view = finder.findRequiredView(source, R.id.home_add_rb, "field 'homeAddRb'");
    target.homeAddRb = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.home_main_rb, "field 'homeMainRb'");
    target.homeMainRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.home_scenery_rb, "field 'homeSceneryRb'");
    target.homeSceneryRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.home_friend_rb, "field 'homeFriendRb'");
    target.homeFriendRb = (RadioButton) view;
  }

  public static void reset(com.galletor.app.activity.HomeActivity target) {
    target.tabMenuRg = null;
    target.homeUserRb = null;
    target.homeAddRb = null;
    target.homeMainRb = null;
    target.homeSceneryRb = null;
    target.homeFriendRb = null;
  }
}
