/*
 * Binds the single tv_from view of an item_member_item row to TestListAdapter.ViewHolder, and
 * clears it again.
 */
package com.galletor.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;

public class TestListAdapter$ViewHolder$$ViewInjector {
    /**
     * A missing tv_from id fails with an error naming the field tvFrom.
     */
    public static void inject(ButterKnife.Finder finder, final TestListAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'");
        target.tvFrom = (TextView) view;
    }

    public static void reset(TestListAdapter.ViewHolder target) {
        target.tvFrom = null;
    }
}
