/*
 * Renders a chat conversation as a list of MessageDetail items. The constructor reads the current
 * user's id from UserInfoDao. getRealView compares each message's creator id with it, shows either
 * the own-message layout or the other-party layout, and fills the avatar, text and date on the
 * visible side. Long presses on the own-message layout are reported, with the row position, to the
 * ClickInterface set through setClickInterface.
 */
package com.galletor.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.bean.ListBaseAdapter;
import com.galletor.app.bean.MessageDetail;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.utils.ImageLoaderUtil;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.view.CircleImageView;

/**
 * @see 聊天内容的适配器
 */
public class MessageDetailAdapter extends ListBaseAdapter<MessageDetail> {

    /**
     * Id of the logged-in user, read once at construction. Messages whose creator id equals it are
     * drawn on the mine side.
     */
    String userId;
    private ClickInterface clickInterface;
    public MessageDetailAdapter(Context context, boolean isBackSort){
        // The id is fetched only here, so a later change of user needs a new adapter.
        userId=UserInfoDao.instance(context).getUserInfoFromStr().getId();
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = getLayoutInflater(parent.getContext());
            convertView = inflater.inflate(R.layout.message_detail_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        MessageDetail item = mDatas.get(position);
        // getCreatorId is the receiver of equals, so every message needs a non-null creator id. A
        // null userId simply sends all messages to the other side.
        if (item.getCreatorId().equals(userId)) {
            // Both visibilities are set on every bind because a recycled row may have shown the
            // opposite side.
            vh.mineLayout.setVisibility(View.VISIBLE);
            vh.fromLayout.setVisibility(View.GONE);

            ImageLoaderUtil.loadUserImage(item.getCreatorHeadPic(), vh.avatarImgMine);
            vh.contentTextMine.setText(item.getContent());
            // A blank date makes the line INVISIBLE rather than GONE, so the date still takes up
            // its space and the bubble keeps its position.
            if(StringUtil.isNull(item.getCreateDateString())){
                vh.dateline_mine.setVisibility(View.INVISIBLE);
            } else {
                vh.dateline_mine.setVisibility(View.VISIBLE);
            }
            // The text is written whether or not the date line is visible, so a reused row never
            // keeps an earlier message's date.
            vh.dateline_mine.setText(item.getCreateDateString());

        } else {
            // Mirror of the mine branch: only fromLayout is shown, and the other party's avatar,
            // text and date views are filled.
            vh.mineLayout.setVisibility(View.GONE);
            vh.fromLayout.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadUserImage(item.getCreatorHeadPic(), vh.avatarImg);
            vh.contentText.setText(item.getContent());
            if(StringUtil.isNull(item.getCreateDateString())){
                vh.dateline.setVisibility(View.INVISIBLE);
            } else {
                vh.dateline.setVisibility(View.VISIBLE);
            }
            vh.dateline.setText(item.getCreateDateString());
        }

        // The listener is attached only to mineLayout, so only the user's own messages respond to
        // long presses. It is replaced on every bind so that the captured position matches the
        // current item.
        vh.mineLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // clickInterface is called without a check, so it must be set before a long press
                // can happen.
                clickInterface.doLongClick(position);
                // Returning false marks the long press as not consumed.
                return false;
            }
        });

        return convertView;
    }

    /**
     * Holds the views of both conversation sides, so a reused row can switch sides without looking
     * its views up again.
     */
    static class ViewHolder {

      @InjectView(R.id.avatar_img)
      CircleImageView avatarImg;
      @InjectView(R.id.content_text)
      TextView contentText;
      @InjectView(R.id.chat_content_layout)
      LinearLayout chatContentLayout;
      @InjectView(R.id.from_layout)
      LinearLayout fromLayout;
      @InjectView(R.id.dateline)
      TextView dateline;
      @InjectView(R.id.dateline_mine)
      TextView dateline_mine;

      // 发送中 以及 发送错误 按钮逻辑
      @InjectView(R.id.status_failure)
      ImageView statusFailure;
      @InjectView(R.id.status_loading)
      ProgressBar statusLoading;
      // 显示消息内容

        @InjectView(R.id.content_text_mine)
      TextView contentTextMine;
      @InjectView(R.id.upload_image)
      ImageView uploadImage;
      @InjectView(R.id.body)
      LinearLayout body;
      @InjectView(R.id.avatar_img_mine)
      CircleImageView avatarImgMine;
      @InjectView(R.id.mine_layout)
      LinearLayout mineLayout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }


    public ClickInterface getClickInterface() {
        return clickInterface;
    }

    public void setClickInterface(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    /**
     * Callback for long presses on one of the user's own messages. position is the pressed row's
     * index in mDatas.
     */
    public interface ClickInterface{
        public void doLongClick(int position);
    }


}
