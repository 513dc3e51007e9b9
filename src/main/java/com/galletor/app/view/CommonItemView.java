/*
 * Inflates view_common_item and, at construction, fills its title, content, tag, arrow and
 * optional icon from XML attributes. The setters then change those views at run time. The four
 * TextViews are looked up once and kept in fields, while the icon is touched only in the
 * constructor.
 */
package com.galletor.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galletor.app.R;

/**
 * 设置类的一行，由 view_common_item 生成：左侧图标和标题，右侧内容、标签和箭头。
 * 标题等取自 XML 属性（styleable CommonItemView：civ_title、civ_content、civ_tag、civ_showArrow、civ_icon）。
 * 整行是点击对象，子视图不拦截点击。
 */
public class CommonItemView extends LinearLayout {
	private TextView titleTv;
	private TextView contentTv;
	private TextView tagTv;
	private TextView arrowTv;

	public CommonItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflated without attaching, then added with addView at the end, so the row layout
		// becomes this LinearLayout's single child.
		View view = LayoutInflater.from(context).inflate(R.layout.view_common_item, this, false);
		titleTv = (TextView) view.findViewById(R.id.civ_title_tv);
		contentTv = (TextView) view.findViewById(R.id.civ_content_tv);
		tagTv = (TextView) view.findViewById(R.id.civ_tag_tv);
		arrowTv = (TextView) view.findViewById(R.id.civ_arrow_tv);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView);
		titleTv.setText(a.getString(R.styleable.CommonItemView_civ_title));
		contentTv.setText(a.getString(R.styleable.CommonItemView_civ_content));
		tagTv.setText(a.getString(R.styleable.CommonItemView_civ_tag));
		// The arrow shows unless civ_showArrow is set to false.
		setArrowVisible(a.getBoolean(R.styleable.CommonItemView_civ_showArrow, true));
		int icon = a.getResourceId(R.styleable.CommonItemView_civ_icon, 0);
		// A resource id of 0 means no civ_icon was given, so the icon keeps the visibility set in
		// its layout.
		if (icon != 0) {
			ImageView iconIv = (ImageView) view.findViewById(R.id.civ_icon_iv);
			iconIv.setImageResource(icon);
			iconIv.setVisibility(View.VISIBLE);
		}
		// Recycled only after every attribute has been read, since the TypedArray must not be used
		// afterwards.
		a.recycle();
		addView(view);
	}

	public void setTitleText(String text) {
		titleTv.setText(text);
	}

	/** 内容文字，显示所选的值 */
	public void setItemContent(String text) {
		contentTv.setText(text);
	}

	/** 右侧标签文字，如版本号、缓存大小 */
	public void setTvTagText(String text) {
		tagTv.setText(text);
	}

	public void setArrowVisible(boolean visible) {
		// INVISIBLE rather than GONE keeps the arrow's space, so content and tag stay in place
		// whether or not the arrow shows.
		arrowTv.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}
}
