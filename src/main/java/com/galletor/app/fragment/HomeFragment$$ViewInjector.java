/*
 * Fills the seven view fields of HomeFragment from a source by id, and empties them again. Every
 * lookup is required, so inject expects all four radio buttons, the radio group, the pager and the
 * content layout to be present in the source. reset nulls the same seven fields.
 */
package com.galletor.app.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.galletor.app.R;

public class HomeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galletor.app.fragment.HomeFragment target, Object source) {
    View view;
    // Each lookup passes the field name as its description and casts the found view to that
    // field's widget type, either RadioButton, RadioGroup, ViewPager or LinearLayout.
    view = finder.findRequiredView(source, R.id.party_rb, "field 'partyRb'");
    target.partyRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.resonance_rb, "field 'resonanceRb'");
    target.resonanceRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.travel_rb, "field 'travelRb'");
    target.travelRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.full_rb, "field 'fullRb'");
    target.fullRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.tab_menu_rg, "field 'tabMenuRg'");
    target.tabMenuRg = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.viewpage_content_layout, "field 'viewpageContentLayout'");
    target.viewpageContentLayout = (LinearLayout) view;
  }

  public static void reset(com.galletor.app.fragment.HomeFragment target) {
    target.partyRb = null;
    target.resonanceRb = null;
    target.travelRb = null;
    target.fullRb = null;
    target.tabMenuRg = null;
    target.pager = null;
    target.viewpageContentLayout = null;
  }
}
