/*
 * Binds the eleven views of one study_tour_item row to the fields of a
 * StudyTourAdapter.ViewHolder, and releases them again.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.CircleImageView;

public class StudyTourAdapter$ViewHolder$$ViewInjector {
    /**
     * Looks up each id through the finder against source. A missing id fails with an error that
     * quotes the field description, so the layout must contain all eleven ids with view types that
     * match the casts. For example, customUserImage_civ must be a CircleImageView and progressBar
     * a ProgressBar.
     */
    public static void inject(ButterKnife.Finder finder, final StudyTourAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.minMoney_tv, "field 'minMoneyTv'");
        target.minMoneyTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.price_layout, "field 'priceLayout'");
        target.priceLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.display_img_iv, "field 'displayImgIv'");
        target.displayImgIv = (ImageView) view;
        view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
        target.timeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.type_iv, "field 'typeIv'");
        target.typeIv = (ImageView) view;
        view = finder.findRequiredView(source, R.id.customUserImage_civ, "field 'customUserImageCiv'");
        target.customUserImageCiv = (CircleImageView) view;
        // The description string and the target field use the capitalised name CustomUserNameTv,
        // which must match the holder's field exactly.
        view = finder.findRequiredView(source, R.id.CustomUserName_tv, "field 'CustomUserNameTv'");
        target.CustomUserNameTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.leadName_tv, "field 'leadNameTv'");
        target.leadNameTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.signCount_tv, "field 'signCountTv'");
        target.signCountTv = (TextView) view;
        // The ProgressBar bound here is the one that receives each item's progress value.
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = (ProgressBar) view;
    }

    /**
     * Sets the same eleven fields back to null, so the holder no longer references the row's
     * views.
     */
    public static void reset(StudyTourAdapter.ViewHolder target) {
        target.titleTv = null;
        target.minMoneyTv = null;
        target.priceLayout = null;
        target.displayImgIv = null;
        target.timeTv = null;
        target.typeIv = null;
        target.customUserImageCiv = null;
        target.CustomUserNameTv = null;
        target.leadNameTv = null;
        target.signCountTv = null;
        target.progressBar = null;
    }
}
