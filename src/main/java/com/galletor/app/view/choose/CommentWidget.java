/*
 * Text-entry popup. The constructor inflates the layout once, wires both buttons to this class's
 * onClick and configures a focusable PopupWindow. show() positions the popup against the anchor
 * each time it is called. sure_btn passes the EditText content to the registered listener.
 */
package com.galletor.app.view.choose;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.galletor.app.R;

/**
 * Popup inflated from comment_chooseui and placed above an anchor view. sure_btn hands the typed
 * comment to the listener; close_iv dismisses.
 */
public class CommentWidget implements OnClickListener
{

    private PopupWindow mPopupWindow;
    private LayoutInflater mInflater;
    private View mAnchorView;
    private OnDateSetFinishListener mOnDateSetFinishListener;


    private TimeChooseUtil mTimeChooseUtil;
    private Context context;
    private EditText commentEt;

    public CommentWidget(Context ctx, View anchorView)
    {

        mInflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mAnchorView = anchorView;
        this.context = ctx;
        View layout = mInflater.inflate(R.layout.comment_chooseui, null);
        commentEt = (EditText) layout.findViewById(R.id.comment_et);
        layout.findViewById(R.id.sure_btn).setOnClickListener(this);
        layout.findViewById(R.id.close_iv).setOnClickListener(this);

        mPopupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focus lets the EditText inside the popup receive keyboard input.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setAnimationStyle(R.style.iphone_ui_anim);

    }

    public void show()
    {
        if (mPopupWindow != null)
            showAsPullUp(mPopupWindow, mAnchorView, 0, 0);
    }

    /**
     * Puts the popup's top-left corner at the anchor's horizontal center, popup_upload_height
     * pixels above the anchor's top, plus the offsets. Example: an anchor at (100, 800) with width
     * 200, a dimension of 300px and zero offsets gives (200, 500).
     */
    public void showAsPullUp(PopupWindow mPopupWindow, View anchor, int xoff,
                             int yoff)
    {
        int[] location = new int[2];
        int[] anchorCenter = new int[2];
        anchor.getLocationOnScreen(location);
        anchorCenter[0] = location[0] + anchor.getWidth() / 2;
        // Uses the anchor's top edge in screen coordinates for y, not its vertical center.
        anchorCenter[1] = location[1];
        mPopupWindow.showAtLocation(
                anchor,
                Gravity.LEFT | Gravity.TOP,
                anchorCenter[0] + xoff,
                anchorCenter[1] - anchor
                        .getContext()
                        .getResources()
                        .getDimensionPixelSize(R.dimen.popup_upload_height)
                        + yoff);
    }

    public void dismiss()
    {
        if (mPopupWindow != null)
        {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnDateSetFinishListener(OnDateSetFinishListener listener)
    {
        mOnDateSetFinishListener = listener;
    }


    public interface OnDateSetFinishListener
    {

        void onDateSetFinish(String content);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.sure_btn:
                // Does not dismiss; the popup stays open until close_iv is tapped or dismiss() is
                // called.
                clickFinish();
                break;
            case R.id.close_iv:
                dismiss();
                break;
        }
    }

    private void clickFinish()
    {
        // With no listener set, tapping sure_btn has no effect.
        if (mOnDateSetFinishListener != null)
            mOnDateSetFinishListener.onDateSetFinish(commentEt.getText().toString());
    }
}
