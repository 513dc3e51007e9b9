/*
 * Lists photo buckets, one row each, with the bucket name, the number of photos and a thumbnail of
 * the bucket's first photo. The name list and the list of photo lists are parallel: entry n of
 * each describes the same bucket, so both must have the same length and order.
 */
package com.galletor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galletor.app.R;
import com.galletor.app.bean.ImageBean;

import java.io.File;
import java.util.List;

public class SelectPhotoListAdapter extends BaseAdapter {

    private Context context;

    /**
     * Bucket names; its size is the row count.
     */
    private List<String> bucket_names;

    /**
     * Photos per bucket, indexed like bucket_names.
     */
    private List<List<ImageBean.ImageBeanItem>> list;


    public SelectPhotoListAdapter(Context con, List<String> name, List<List<ImageBean.ImageBeanItem>> list) {
        context = con;
        bucket_names = name;
        this.list = list;
    }


    @Override
    public int getCount() {

        return bucket_names.size();
    }

    /**
     * No item object is exposed; callers must index bucket_names or list themselves.
     */
    @Override
    public Object getItem(int position) {

        return null;
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolde holder;
        // Views are found once per inflation and kept in the tag, so reused rows skip
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.photo_list_item, null);
            holder = new ViewHolde();

            holder.img = (ImageView) convertView
                    .findViewById(R.id.img);


            holder.mName = (TextView) convertView
                    .findViewById(R.id.group_item_title);
            holder.mNum = (TextView) convertView
                    .findViewById(R.id.group_item_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolde) convertView.getTag();
        }
        holder.mName.setText(bucket_names.get(position));
        // Appends a fixed suffix to the photo count of this bucket.
        holder.mNum.setText(list.get(position).size() + "张");
        // Reads the first photo of the bucket, so each inner list must hold at least one item.
        String path = list.get(position).get(0).getPath();
        if (path != null) {
            // Glide decodes the file scaled to 100 by 100 pixels with a centre crop and shows the
            // placeholder until the image is ready. A null path starts no load.
            Glide.with(context).load(new File(path))
                    .override(100, 100)
                    .centerCrop()
                    .placeholder(R.drawable.ofm_photo_icon)
                    .into(holder.img);
        }
        return convertView;
    }

    class ViewHolde {
        ImageView img;
        TextView mName;
        TextView mNum;
    }

}
