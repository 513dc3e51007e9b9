/*
 * Shows a full-screen bottom popup with two options and a cancel entry, keeping a caller-supplied
 * cover view visible while it is open. Each option calls its own listener method, onSetFinish or
 * onSetFinish2, and then dismisses; cancel and taps on the background only dismiss. The cover is
 * hidden by dismiss() and by the popup's dismiss listener, so outside touches and the back key
 * clear it too. The listener must be set before either option is tapped.
 */
package com.galletor.app.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.galletor.app.R;

public class PhotoChooserWidget implements OnClickListener {

    private View line1;
    TextView ok_tv;
    TextView ok_tv2;
    View cover;
    private LayoutInflater mInflater;
    private PopupWindow mPopupWindow;
    private View mAnchorView;

    private OnSetFinishListener mOnSetFinishListener;

    public PhotoChooserWidget(Context ctx,View anchorView,final View cover) {
        mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mAnchorView = anchorView;

        View layout = mInflater.inflate(R.layout.iphone_photo_chooseui,null);
        this.cover=cover;

        layout.findViewById(R.id.cancel_tv).setOnClickListener(this);
        ok_tv=(TextView) layout.findViewById(R.id.sele1_tv);
        ok_tv.setOnClickListener(this);

        ok_tv2=(TextView) layout.findViewById(R.id.sele2_tv);
        ok_tv2.setOnClickListener(this);

        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Because the popup fills the screen in both directions, the layout's own click handler
        // above works as a tap-anywhere-to-close area.
        mPopupWindow = new PopupWindow(layout, LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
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
            // Here the cover becomes visible before the popup appears, the reverse of the list
            // chooser's order.
            cover.setVisibility(View.VISIBLE);
            mPopupWindow.showAtLocation(mAnchorView,Gravity.BOTTOM, 0, 20);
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
        // Each option id maps onto one listener method. The callback runs before dismiss, so it
        // fires while the popup is still up.
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.sele1_tv:
                mOnSetFinishListener.onSetFinish();
                dismiss();
                break;
            case R.id.sele2_tv:
                mOnSetFinishListener.onSetFinish2();
                dismiss();
                break;
        }
    }

    public interface OnSetFinishListener {
        public void onSetFinish();
        public void onSetFinish2();
    }
}
