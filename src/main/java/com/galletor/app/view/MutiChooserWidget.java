/*
 * Shows a full-screen popup that slides up from the bottom, with one tappable row per string and a
 * cancel entry. A caller-supplied cover view stays visible while the popup is open. Tapping a row
 * passes that row's string to onSetFinish and then dismisses; cancel or a tap on the background
 * only dismisses. The cover is hidden both in dismiss() and in the popup's dismiss listener, so it
 * also disappears when the popup closes by an outside touch or the back key. Call
 * setOnSetFinishListener before show(), because row taps call the listener without a null check.
 */
package com.galletor.app.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.galletor.app.R;
import com.galletor.app.adapter.ChooseListAdapter;
import com.galletor.app.utils.StringUtil;

import java.util.List;

public class MutiChooserWidget implements OnClickListener {

    private View line1;
    TextView ok_tv;
    LinearLayout list_layout;
    TextView ok_tv2;
    ChooseListAdapter adapter;
    View cover;
    private LayoutInflater mInflater;
    private PopupWindow mPopupWindow;
    private View mAnchorView;

    private OnSetFinishListener mOnSetFinishListener;

    public MutiChooserWidget(Context ctx, List<String> lists,final View anchorView,final View cover) {
        mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mAnchorView = anchorView;
        this.cover=cover;
        View layout = mInflater.inflate(R.layout.iphone_list_chooseui,null);

        list_layout = (LinearLayout) layout.findViewById(R.id.list_layout);
        //电话列表
        if (StringUtil.isListNoNull(lists))
            for (int i = 0; i < lists.size(); i++) {
                View chooseTv=mInflater.inflate(R.layout.choose_textview,null);
                TextView list_tv= (TextView)chooseTv.findViewById(R.id.list_tv);
                // Captured as a final local so each click handler reports its own row's string
                // rather than the last one.
                final String phone=lists.get(i);
                list_tv.setText(phone);
                chooseTv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnSetFinishListener.onSetFinish(phone);
                        dismiss();
                    }
                });
                list_layout.addView(chooseTv, i);
            }

        layout.findViewById(R.id.cancel_tv).setOnClickListener(this);
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mPopupWindow = new PopupWindow(layout, LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
        // A background drawable together with focusable and outside-touchable settings lets
        // outside taps and the back key close the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // 设置弹入弹出动画
        mPopupWindow.setAnimationStyle(R.style.iphone_ui_anim);
        mPopupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                cover.setVisibility(View.GONE);
            }
        });

    }

    public void show() {
        if (mPopupWindow != null) {
            // Anchored at the bottom of the window holding mAnchorView and raised 20 pixels.
            mPopupWindow.showAtLocation(mAnchorView,Gravity.BOTTOM, 0, 20);
            cover.setVisibility(View.VISIBLE);
        }
    }
    public void dismiss(){
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        cover.setVisibility(View.GONE);
    }

    public void setOnSetFinishListener(OnSetFinishListener listener) {
        this.mOnSetFinishListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }

    public interface OnSetFinishListener {
        public void onSetFinish(String phone);
        public void onSetFinish2();
    }
}
