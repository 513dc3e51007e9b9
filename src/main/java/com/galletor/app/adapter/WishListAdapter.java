/*
 * Renders WishBean rows, each showing the item's text, its creation date and a check box whose
 * state is kept on the bean itself. getRealView reuses row views through a ViewHolder stored as
 * the view's tag. The isShow flag, set in the constructor or by setIsShow, decides whether the
 * check boxes appear.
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
import com.galletor.app.bean.ListBaseAdapter;
import com.galletor.app.bean.WishBean;

public class WishListAdapter extends ListBaseAdapter<WishBean> {

    private boolean isShow;

    public WishListAdapter(boolean isShow) {
        this.isShow = isShow;
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(int position, View convertView,
                               ViewGroup parent) {
        ViewHolder vh = null;
        // A recycled view without a tag is inflated anew, because only rows made here carry a
        // ViewHolder tag.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.mywish_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final WishBean item = mDatas.get(position);
        vh.contentTv.setText(item.getCustomContent());
        vh.timeTv.setText(item.getCreateDate());
        // The listener is replaced on every bind, so a recycled check box toggles the bean at its
        // current position, and notifyDataSetChanged then redraws every row from the beans.
        vh.listCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setIsCheck(!item.isCheck());
                notifyDataSetChanged();
            }
        });

        // The checked state always comes from the bean, so a reused row never shows the previous
        // item's state.
        vh.listCb.setChecked(item.isCheck());


        if (isShow) {
            vh.listCb.setVisibility(View.VISIBLE);
        } else {
            vh.listCb.setVisibility(View.GONE);
        }


        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.content_tv)
        TextView contentTv;
        @InjectView(R.id.time_tv)
        TextView timeTv;
        @InjectView(R.id.list_cb)
        CheckBox listCb;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * This does not refresh the list, so visible rows keep their old visibility until the next
     * redraw.
     */
    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}
