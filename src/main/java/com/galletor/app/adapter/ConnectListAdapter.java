/*
 * Lists ConnectBean entries, each with a name, a papers number and a check box whose state lives
 * in the bean rather than the view. A tap flips the bean's flag and refreshes the list, so every
 * row redraws its box from its own bean.
 */
package com.galletor.app.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.bean.ConnectBean;
import com.galletor.app.bean.ListBaseAdapter;

public class ConnectListAdapter extends ListBaseAdapter<ConnectBean> {

    private boolean isShow;

    public ConnectListAdapter(boolean isShow) {
        this.isShow = isShow;
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        if (convertView == null
                || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.connect_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final ConnectBean item = mDatas.get(position);
        vh.nameTv.setText(item.getName());
        vh.cardTv.setText(item.getPapersNum());
        // A click listener is used rather than a check-change listener, so the setChecked call
        // below on a reused row does not trigger it. The tap toggles the bean, and
        // notifyDataSetChanged then redraws the box from isCheck.
        vh.listCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setIsCheck(!item.isCheck());
                notifyDataSetChanged();
            }
        });
        // Setting the box from the bean on every bind keeps a recycled row from showing the
        // previous item's state.
        vh.listCb.setChecked(item.isCheck());
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.list_cb)
        CheckBox listCb;
        @InjectView(R.id.name_tv)
        TextView nameTv;
        @InjectView(R.id.card_tv)
        TextView cardTv;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}
