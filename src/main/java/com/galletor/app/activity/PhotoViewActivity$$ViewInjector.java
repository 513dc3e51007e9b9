/*
 * Binds PhotoViewActivity's six view fields to views found by id through the given finder, and
 * reset sets all six back to null. Every lookup is required, and each result is cast to the
 * field's declared type.
 */
package com.galletor.app.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.HackyViewPager;

public class PhotoViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.galletor.app.activity.PhotoViewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpage, "field 'viewpage'");
    target.viewpage = (HackyViewPager) view;      
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) view;      
    // The iv_save view is cast to TextView, matching the declared type of ivSave.
    view = finder.findRequiredView(source, R.id.iv_save, "field 'ivSave'");
    target.ivSave = (TextView) view;      
    view = finder.findRequiredView(source, R.id.photo_relly, "field 'photoRelly'");
    target.photoRelly = (RelativeLayout) view;      
    view = finder.findRequiredView(source, R.id.blackBut, "field 'blackBut'");
    target.blackBut = (ImageButton) view;      
    view = finder.findRequiredView(source, R.id.rightImageBut, "field 'rightImageBut'");
    target.rightImageBut = (ImageButton) view;      
  }

  /**
   * Nulling the fields lets the target drop its view references; inject must run again before they
   * are used.
   */
  public static void reset(com.galletor.app.activity.PhotoViewActivity target) {
    target.viewpage = null;
    target.tvNum = null;
    target.ivSave = null;
    target.photoRelly = null;
    target.blackBut = null;
    target.rightImageBut = null;
  }
}
