/*
 * Binds the time, content and score text views of a ContributionAdapter row holder by id, and
 * reset sets the three fields back to null.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;

public class ContributionAdapter$ViewHolder$$ViewInjector {
  /**
   * Each required view is cast to TextView, so all three ids must name TextViews in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final ContributionAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.score_tv, "field 'scoreTv'");
    target.scoreTv = (TextView) view;
  }

  public static void reset(ContributionAdapter.ViewHolder target) {
    target.timeTv = null;
    target.contentTv = null;
    target.scoreTv = null;
  }
}
