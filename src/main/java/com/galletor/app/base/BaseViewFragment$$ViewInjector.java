package com.galletor.app.base;

import butterknife.ButterKnife;

/**
 * The subclasses' injectors call this first. BaseViewFragment binds nothing: it finds its optional
 * scroll view itself in initView.
 */
public class BaseViewFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseViewFragment target, Object source) {
  }

  public static void reset(BaseViewFragment target) {
  }
}
