/*
 * Renders each OtherCustoms entry as a row with the user's image, name, date, content, praise and
 * comment counts, and a nested list of its comments. getRealView reuses a tagged ViewHolder or
 * inflates other_custom_list_item, then fills the views. It wires the like and comment counters to
 * the OnClikeInterface set through setOnClikeInterface. It shows the nested MultiListView with a
 * fresh CommentChildAdapter only when the comment list passes StringUtil.isListNoNull.
 */
package com.galletor.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.bean.ListBaseAdapter;
import com.galletor.app.bean.OtherCustoms;
import com.galletor.app.utils.ImageLoaderUtil;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.view.CircleImageView;
import com.galletor.app.view.MultiListView;

public class OtherCustomAdapter extends ListBaseAdapter<OtherCustoms> {
    /**
     * Kept from the constructor only to build each CommentChildAdapter; row inflation uses the
     * parent's context instead.
     */
    Context context;
    public OtherCustomAdapter(Context context){
        this.context=context;
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.other_custom_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        OtherCustoms item = mDatas.get(position);
        ImageLoaderUtil.loadUserImage(item.getUserImg(),vh.userimgIv);
        vh.contentTv.setText(item.getCustomContent());
        vh.timeTv.setText(item.getCustomDate());
        // The empty-string prefix makes the argument a String, so setText always receives text
        // rather than a number.
        vh.commentTv.setText(""+item.getCommentNo());
        vh.nameTv.setText(item.getUserName());
        vh.likeTv.setText(""+item.getPraiseNo());
        // Listeners are replaced on each bind so a recycled row reports its current position;
        // onClikeInterface must be set before either counter is tapped.
        vh.likeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClikeInterface.doLike(position);
            }
        });
        vh.commentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClikeInterface.doComment(position);
            }
        });
        // The list is hidden when there are no comments, so a recycled row does not keep the
        // previous entry's comments visible. A new adapter per bind keeps comment lists from being
        // shared between rows.
        if(StringUtil.isListNoNull(item.getComment())){
            vh.commentListview.setVisibility(View.VISIBLE);
            CommentChildAdapter commentChildAdapter=new CommentChildAdapter(context);
            vh.commentListview.setAdapter(commentChildAdapter);
            commentChildAdapter.addData(item.getComment());
        }else{
            vh.commentListview.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {

        @InjectView(R.id.userimg_iv)
        CircleImageView userimgIv;
        @InjectView(R.id.name_tv)
        TextView nameTv;
        @InjectView(R.id.time_tv)
        TextView timeTv;
        @InjectView(R.id.content_tv)
        TextView contentTv;
        @InjectView(R.id.like_tv)
        TextView likeTv;
        @InjectView(R.id.comment_tv)
        TextView commentTv;
        @InjectView(R.id.comment_listview)
        MultiListView commentListview;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
    
    private OnClikeInterface onClikeInterface;

    public OnClikeInterface getOnClikeInterface() {
        return onClikeInterface;
    }

    public void setOnClikeInterface(OnClikeInterface onClikeInterface) {
        this.onClikeInterface = onClikeInterface;
    }

    public interface OnClikeInterface {
        void doLike(int position);
        void doComment(int position);

    }
}
