/*
 * Shows a list of strings, one per row in a single TextView, reusing row views through a
 * ViewHolder stored as the tag.
 */
package com.galletor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galletor.app.R;
import com.galletor.app.bean.StoreInfo;

import java.util.List;

public class ChooseListAdapter extends BaseAdapter {

	private Context context;

	private List<String> list;

	public ChooseListAdapter(Context context,List<String> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holderView = null;
		// Inflating with parent and false applies the parent's layout params to the row without
		// attaching it; the list attaches the row itself.
		if (convertView == null) {
			holderView = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.choose_textview, parent, false);
			holderView.name_tv = (TextView) convertView.findViewById(R.id.list_tv);
			convertView.setTag(holderView);
		} else {
			holderView = (ViewHolder) convertView.getTag();
		}
		// The text is set on every call, so a reused row shows the string at its new position.
		holderView.name_tv.setText(list.get(position));
		return convertView;
	}

	private void setDataBean(int position, ViewHolder holderView) {
		StoreInfo bean = (StoreInfo) getItem(position);
		if (null != bean) {
			holderView.name_tv.setText(bean.getName());
			holderView.code_value_tv.setText(bean.getCode() + "");
		} else {
			holderView.name_tv.setText("");
			holderView.code_value_tv.setText("");
		}
	}

	/**
	 * Caches the row's views so that getView skips findViewById on reused rows; getView fills only
	 * name_tv.
	 */
	class ViewHolder {
		TextView code_value_tv;
		TextView name_tv;
	}
}
