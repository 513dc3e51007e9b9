/*
 * Shows a grid of local images from a list of ImageBean.ImageBeanItem, each cell holding a square
 * thumbnail and a checkbox. getView sizes the thumbnail to a third of a width from PublicUtils,
 * resets it to a placeholder and loads the file at the item's path with Glide. It also sets the
 * checkbox from the item's check flag. A tap on the checkbox goes to the OnItemClick set through
 * setOnItemClick.
 */
package com.galletor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galletor.app.R;
import com.galletor.app.bean.ImageBean;
import com.galletor.app.utils.PublicUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {

	private OnItemClick onItemClick;
	private Context context;// 上下文
	private List<ImageBean.ImageBeanItem> list;// 加载的数据
	private HolderView holderview;
	private boolean isLoading = false;
	private int width;
	private List<Boolean> checkboxs = new ArrayList<Boolean>();

	public PhotoGridAdapter(Context context, List<ImageBean.ImageBeanItem> list) {
		super();
		this.context = context;
		this.list = list;
		// The cell side is a third of the width PublicUtils returns for this context and the
		// w_cut6 dimension. Integer division drops the remainder, so a result of 1000 gives 333.
		width = PublicUtils.getScreenWidth(context, R.dimen.w_cut6) / 3;
	}

	public OnItemClick getOnItemClick() {
		return onItemClick;
	}

	public void setOnItemClick(OnItemClick onItemClick) {
		this.onItemClick = onItemClick;
	}

	/**
	 * Appends one false per item in list. getView takes the checked state from each item's
	 * isCheck, not from checkboxs.
	 */
	public void initCheckList() {
		for (int i = 0; i < list.size(); i++) {
			checkboxs.add(false);
		}
	}

	public interface OnItemClick {
		public void onItemClick(View v, int position);
	}

	public boolean isLoading() {
		return isLoading;
	}

	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.select_photo_item, null);
			holderview = new HolderView();
			holderview.iv = (ImageView) convertView.findViewById(R.id.pic);
			holderview.box = (CheckBox) convertView.findViewById(R.id.checkbox);
			holderview.select_item = convertView
					.findViewById(R.id.select_item);
			convertView.setTag(holderview);
		} else {
			holderview = (HolderView) convertView.getTag();
		}
		// The placeholder is set before loading so a recycled cell does not keep showing the
		// previous photo. Items with a null path keep the placeholder.
		holderview.iv.setImageResource(R.drawable.ofm_photo_icon);
		holderview.box.setChecked(list.get(position).isCheck());
		ViewGroup.LayoutParams lp = holderview.iv.getLayoutParams();
		lp.height = width;
		lp.width = width;
		holderview.iv.setLayoutParams(lp);
		String url = list.get(position).getPath();
		if (url != null) {
			Glide.with(context).load(new File(url)).override(100, 100)
					.centerCrop().placeholder(R.drawable.ofm_photo_icon)
					.into(holderview.iv);
		}
		holderview.box.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onItemClick.onItemClick(v, position);
			}
		});
		return convertView;
	}

	private class HolderView {
		ImageView iv;
		View select_item;
		CheckBox box;
	}
}
