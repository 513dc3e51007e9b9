/*
 * Binds AppSettingFragment's two radio buttons and their group from the inflated view by id, and
 * reset sets all three fields back to null; findRequiredView throws when an id is absent from the
 * layout instead of leaving a field null.
 */
package com.galletor.app.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.galletor.app.R;

public class AppSettingFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AppSettingFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.test99, "field 'test99'");
    target.test99 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.test100, "field 'test100'");
    target.test100 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.server_type, "field 'serverType'");
    target.serverType = (RadioGroup) view;
  }

  public static void reset(AppSettingFragment target) {
    target.test99 = null;
    target.test100 = null;
    target.serverType = null;
  }
}
