package com.galletor.app.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the items in mDatas (one live list, handed out by getData) and
 * leaves the row views to getRealView.
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {

	protected List<T> mDatas = new ArrayList<T>();

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public T getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<T> getData() {
		return mDatas;
	}

	/**
	 * Appends the items themselves (no copies) and redraws. A null list only redraws.
	 */
	public void addData(List<T> data) {
		if (data != null) {
			mDatas.addAll(data);
		}
		notifyDataSetChanged();
	}

	public void removeItem(T item) {
		mDatas.remove(item);
		notifyDataSetChanged();
	}

	protected LayoutInflater getLayoutInflater(Context context) {
		return LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getRealView(position, convertView, parent);
	}

	protected abstract View getRealView(int position, View convertView, ViewGroup parent);
}
