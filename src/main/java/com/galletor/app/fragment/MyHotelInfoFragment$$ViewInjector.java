/*
 * Binds MyHotelInfoFragment's three item views and its cover view from a source view. The base
 * fragment's bindings are done first. reset undoes both in the same order by nulling the fields.
 */
package com.galletor.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.base.BaseViewFragment$$ViewInjector;
import com.galletor.app.view.CommonItemView;

public class MyHotelInfoFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.galletor.app.fragment.MyHotelInfoFragment target, Object source) {
        // Fills the inherited BaseViewFragment fields before this class's own fields.
        BaseViewFragment$$ViewInjector.inject(finder, target, source);
        View view;
        // findRequiredView fails with an error naming the field if the id is missing from the
        // source.
        view = finder.findRequiredView(source, R.id.hotel_qrcode_item, "field 'hotelQrcodeItem'");
        target.hotelQrcodeItem = (CommonItemView) view;
        view = finder.findRequiredView(source, R.id.hotel_add_item, "field 'hotelAddItem'");
        target.hotelAddItem = (CommonItemView) view;
        view = finder.findRequiredView(source, R.id.hotel_phone_item, "field 'hotelPhoneItem'");
        target.hotelPhoneItem = (CommonItemView) view;
        view = finder.findRequiredView(source, R.id.cover, "field 'cover'");
        target.cover = view;
    }
    public static void reset(com.galletor.app.fragment.MyHotelInfoFragment target) {
        // Base fields are cleared first, then this class's four fields are set to null.
        BaseViewFragment$$ViewInjector.reset(target);
        target.hotelQrcodeItem = null;
        target.hotelAddItem = null;
        target.hotelPhoneItem = null;
        target.cover = null;
    }
}
