/*
 * Shows tags horizontally in a RecyclerView, each item with a delete icon. onCreateViewHolder
 * inflates tag_item and looks up the name and icon views once per holder. onBindViewHolder writes
 * the tag name and attaches a click handler that reports the item's position to the DelClick
 * registered through setDelClick. The TagBean list is held by reference, so the adapter shows
 * whatever the caller's list contains.
 */
package com.galletor.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galletor.app.R;
import com.galletor.app.bean.TagBean;

import java.util.List;

/**
 * 横向标签列表的适配器，每项带删除按钮
 */

public class HorizontalGridViewAdapter extends RecyclerView.Adapter<HorizontalGridViewAdapter.ViewHolder> {

    Context context;
    List<TagBean> list;
    private LayoutInflater mInflater;

    private DelClick delClick;


    public HorizontalGridViewAdapter(Context context, List<TagBean> mBeanList){
         this.context=context;
         this.list=mBeanList;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public HorizontalGridViewAdapter.ViewHolder onCreateViewHolder (ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds item views itself, while the parent
        // still supplies the layout params.
        View view= mInflater. inflate(R.layout. tag_item , viewGroup, false );
        ViewHolder viewHolder = new ViewHolder(view) ;
        viewHolder.tag_name_tv=(TextView)view.findViewById(R.id.tag_name_tv);
        viewHolder.tag_del_iv=(ImageView)view.findViewById(R.id.tag_del_iv);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

            viewHolder.tag_name_tv.setText(list.get(position).getTagName());
            // A new listener replaces the previous one on every bind, so the icon always reports
            // the item currently shown.
            viewHolder.tag_del_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time. setDelClick must have been called
                    // before the first tap.
                    delClick.delItemClick(position);
                }
            });
    }

    @Override
    public int getItemCount()   {
        // The count follows the list size, so three tags give three items.
        return list.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tag_name_tv;

        ImageView tag_del_iv;



        public ViewHolder (View itemView) {
            super(itemView);


        }
    }
    public void setDelClick(DelClick delClick){
        this.delClick=delClick;
    }

    /**
     * The callback a caller implements to remove a tag. It receives the adapter position of the
     * tapped delete icon.
     */
    public interface DelClick{
        void delItemClick(int position);
    }
}
