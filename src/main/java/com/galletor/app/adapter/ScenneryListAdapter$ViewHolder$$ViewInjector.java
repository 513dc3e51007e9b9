/*
 * Binds the six views of one scennery_list_item row to a ScenneryListAdapter.ViewHolder, and
 * clears them again.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;

public class ScenneryListAdapter$ViewHolder$$ViewInjector {
    /**
     * Each view is fetched through the finder from source. An absent id fails with an error
     * quoting the field description, and each cast must match the layout's view type.
     */
    public static void inject(ButterKnife.Finder finder, final ScenneryListAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pic_iv, "field 'picIv'");
        target.picIv = (ImageView) view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.desc_tv, "field 'descTv'");
        target.descTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
        target.timeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.like_tv, "field 'likeTv'");
        target.likeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.comment_tv, "field 'commentTv'");
        target.commentTv = (TextView) view;
    }

    /**
     * Nulls exactly the fields that inject set, so the holder keeps no reference to the row's
     * views.
     */
    public static void reset(ScenneryListAdapter.ViewHolder target) {
        target.picIv = null;
        target.titleTv = null;
        target.descTv = null;
        target.timeTv = null;
        target.likeTv = null;
        target.commentTv = null;
    }
}
