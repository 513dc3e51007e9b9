/*
 * Binds PayFragment's priceTv and weixinPayCiv fields by looking up their ids in the given source,
 * and reset clears both fields.
 */
package com.galletor.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.CommonItemView;

public class PayFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final PayFragment target, Object source)
    {
        View view;
        // findRequiredView fails with the quoted field name when the id is missing.
        view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
        target.priceTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.weixin_pay_civ, "field 'weixinPayCiv'");
        target.weixinPayCiv = (CommonItemView) view;
    }

    public static void reset(PayFragment target)
    {
        target.priceTv = null;
        target.weixinPayCiv = null;
    }
}
