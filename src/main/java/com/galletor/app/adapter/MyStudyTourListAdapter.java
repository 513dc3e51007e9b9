/*
 * Supplies list rows for TestList items from the mystudy_tour_list_item layout. getRealView
 * inflates a row when there is no tagged one to reuse, and tags it with a ViewHolder. It returns
 * the row without reading the item at that position.
 */
package com.galletor.app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.bean.ListBaseAdapter;
import com.galletor.app.bean.TestList;

/**
 * @see 学习云游适配器
 */
public class MyStudyTourListAdapter extends ListBaseAdapter<TestList> {

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Both a null view and an untagged view are inflated afresh, which keeps the cast in the
        // else branch valid.
        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = getLayoutInflater(parent.getContext());
            convertView = inflater.inflate(R.layout.mystudy_tour_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    static class ViewHolder {

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

}
