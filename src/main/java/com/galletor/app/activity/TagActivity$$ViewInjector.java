/*
 * Binds TagActivity's view fields to the views found by id in source through ButterKnife's Finder,
 * and clears them again in reset. Each lookup goes through findRequiredView, whose last argument
 * names the field for the error ButterKnife raises when the view is absent. Each found view is
 * cast to its field's type.
 */
package com.galletor.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.FlowLayout;
import com.galletor.app.view.MyRecyclerView;
import com.galletor.app.view.TitleView;

public class TagActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TagActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flow_view, "field 'flowView'");
    target.flowView = (FlowLayout) view;
    view = finder.findRequiredView(source, R.id.add_tag_tv, "field 'addTagTv'");
    target.addTagTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.add_tag_et, "field 'addTagEt'");
    target.addTagEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = (TitleView) view;
    view = finder.findRequiredView(source, R.id.recyclerview_horizontal, "field 'horizontalListview'");
    target.horizontalListview = (MyRecyclerView) view;
  }

  /**
   * Nulls every injected field so the activity no longer holds its views.
   */
  public static void reset(TagActivity target) {
    target.flowView = null;
    target.addTagTv = null;
    target.addTagEt = null;
    target.titleView = null;
    target.horizontalListview = null;
  }
}
