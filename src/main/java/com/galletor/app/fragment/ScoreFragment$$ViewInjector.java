/*
 * Binds ScoreFragment's view fields to views looked up by resource id in a given source, and
 * clears them again. inject first runs the BaseViewFragment binder for the inherited fields, then
 * finds each id and casts the view to its field's type. reset undoes both steps in the same order.
 * inject needs the inflated layout, and reset belongs where the views are torn down.
 */
package com.galletor.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.base.BaseViewFragment$$ViewInjector;
import com.galletor.app.view.MultiGridView;
import com.galletor.app.view.MultiListView;

public class ScoreFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ScoreFragment target, Object source) {
    // Parent fields are bound before this class's own, so the base part of the fragment is ready
    // along with these.
    BaseViewFragment$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView fails when the id is not in the source, so every id below must exist in the
    // fragment's layout; the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.addPicGridView, "field 'addPicGridView'");
    // The cast must match the view class used in the layout, or a ClassCastException is thrown
    // here.
    target.addPicGridView = (MultiGridView) view;
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
    target.submitBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.actleader_listview, "field 'actleaderListview'");
    target.actleaderListview = (MultiListView) view;
    view = finder.findRequiredView(source, R.id.order_pic_iv, "field 'orderPicIv'");
    target.orderPicIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.order_name_tv, "field 'orderNameTv'");
    target.orderNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.luxian_ratingBar, "field 'luxianRatingBar'");
    target.luxianRatingBar = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.kefu_ratingBar, "field 'kefuRatingBar'");
    target.kefuRatingBar = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.xiuxian_ratingBar, "field 'xiuxianRatingBar'");
    target.xiuxianRatingBar = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.comment_et, "field 'commentEt'");
    target.commentEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.text_input_tv, "field 'textInputTv'");
    target.textInputTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.detail_layout, "field 'detailLayout'");
    target.detailLayout = (LinearLayout) view;
  }

  public static void reset(ScoreFragment target) {
    // Clears the parent's fields first, as inject bound them first, then nulls each field here so
    // the fragment keeps no views after teardown.
    BaseViewFragment$$ViewInjector.reset(target);
    target.addPicGridView = null;
    target.submitBtn = null;
    target.actleaderListview = null;
    target.orderPicIv = null;
    target.orderNameTv = null;
    target.luxianRatingBar = null;
    target.kefuRatingBar = null;
    target.xiuxianRatingBar = null;
    target.commentEt = null;
    target.textInputTv = null;
    target.detailLayout = null;
  }
}
