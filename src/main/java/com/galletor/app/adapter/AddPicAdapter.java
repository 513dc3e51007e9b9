/*
 * Shows a list of local picture paths, each cell a square image a quarter of the screen wide,
 * loaded with Glide from the file. The list given to the constructor is held by reference and is
 * read on every count and cell request.
 */
package com.galletor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.galletor.app.R;
import com.galletor.app.utils.PublicUtils;
import com.galletor.app.utils.StringUtil;

import java.io.File;
import java.util.List;

public class AddPicAdapter extends BaseAdapter {

    /**
     * Local file paths, one per cell; an entry that StringUtil.isNull accepts gets no image load.
     */
    List<String> paths;

    private Context context;

    /**
     * Cell edge is the screen width divided by 4 with integer division, so a width of 1080 gives
     * 270.
     */
    int cellWidth;

    public AddPicAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
        cellWidth = PublicUtils.getScreenWidth(context)/4;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.publish_talk_addpic_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.add_pic_iv);
        // The image's height is fixed to cellWidth while its width fills the cell.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellWidth));
        if (!StringUtil.isNull(paths.get(position))) {
            // Glide decodes the file as a bitmap scaled to cellWidth on each side and
            // center-cropped. It shows photo_add until the image loads.
            Glide.with(context).load(new File(paths.get(position))).asBitmap().override(cellWidth,cellWidth).centerCrop()
                    .placeholder(R.drawable.photo_add)
                    .into(imageView);
        }
        return view;
    }

}
