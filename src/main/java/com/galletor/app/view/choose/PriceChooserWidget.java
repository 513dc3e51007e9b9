/*
 * Package picker popup for an ActivityDetail. The constructor fills the header with its display
 * image, title and getSignMoney value, loads its price list into a PricePackAdapter and builds a
 * focusable popup shown at the bottom. On sure_btn it finds the checked entry in that price list
 * and reports its position and the SelectCountView number to the listener. It closes only when an
 * entry is checked.
 */
package com.galletor.app.view.choose;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galletor.app.R;
import com.galletor.app.adapter.PricePackAdapter;
import com.galletor.app.bean.ActivityDetail;
import com.galletor.app.utils.ImageLoaderUtil;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.view.SelectCountView;

public class PriceChooserWidget implements OnClickListener
{

	private PopupWindow mPopupWindow;
	private LayoutInflater mInflater;
	private View mAnchorView;
	private OnDateSetFinishListener mOnDateSetFinishListener;
	ListView listView;
	ImageView closeIv;
	Button sureBtn;

	private TimeChooseUtil mTimeChooseUtil;
	private SelectCountView select_count_cv;
	private ImageView price_iv;
	private TextView taocan_tv;
	private TextView price_region_tv;
	PricePackAdapter adapter;
	private Context context;
	private ActivityDetail activityDetail;

	public PriceChooserWidget(Context ctx, View anchorView, ActivityDetail activityDetail)
	{

		mInflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mAnchorView = anchorView;
		this.context = ctx;
		this.activityDetail = activityDetail;
		View layout = mInflater.inflate(R.layout.price_chooseui, null);
		listView = (ListView) layout.findViewById(R.id.listview);
		closeIv = (ImageView) layout.findViewById(R.id.close_iv);
		sureBtn = (Button) layout.findViewById(R.id.sure_btn);
		select_count_cv = (SelectCountView) layout.findViewById(R.id.select_count_cv);
		price_iv = (ImageView) layout.findViewById(R.id.price_iv);
		taocan_tv = (TextView) layout.findViewById(R.id.taocan_tv);
		price_region_tv = (TextView) layout.findViewById(R.id.price_region_tv);
		ImageLoaderUtil.loadImage(activityDetail.getDisplayImage(), price_iv);
		taocan_tv.setText(activityDetail.getTitle());
		// Shown as the yuan sign followed by getSignMoney, for example "￥99" when that value is
		// 99.
		price_region_tv.setText("￥" + activityDetail.getSignMoney());

		adapter = new PricePackAdapter(ctx);
		listView.setAdapter(adapter);
		adapter.addData(activityDetail.getPriceList());

		closeIv.setOnClickListener(this);
		sureBtn.setOnClickListener(this);

		mPopupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setAnimationStyle(R.style.iphone_ui_anim);

	}

	public void show()
	{
		if (mPopupWindow != null)
			mPopupWindow.showAtLocation(mAnchorView, Gravity.BOTTOM, 0, 0);
	}

	public void dismiss()
	{
		if (mPopupWindow != null)
		{
			mPopupWindow.dismiss();
		}
	}

	public void setOnDateSetFinishListener(OnDateSetFinishListener listener)
	{
		mOnDateSetFinishListener = listener;
	}

	public interface OnDateSetFinishListener
	{

		void onDateSetFinish(int index, int count);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.sure_btn:
				clickFinish();
				break;
			case R.id.close_iv:
				dismiss();
				break;
		}
	}

	private void clickFinish()
	{
		// Without a listener, tapping sure_btn does nothing, not even the check below.
		if (mOnDateSetFinishListener != null)
		{
			boolean isHasChecked = false;
			// Picks the first entry whose isCheck is true; for entries unchecked, checked,
			// checked, index becomes 1. When StringUtil.isListNoNull is false, the loop is skipped
			// and the case counts as nothing checked.
			if(StringUtil.isListNoNull(activityDetail.getPriceList())){
				for(int i=0;i<activityDetail.getPriceList().size();i++){
					if(activityDetail.getPriceList().get(i).isCheck()){
						index = i;
						isHasChecked = true;
						break;
					}
				}
			}
			if(!isHasChecked){
				// The popup stays open so the user can pick a package and confirm again.
				ToastUtil.show(context, "请选择套餐");
			}else{
				// count is whatever SelectCountView.getNumber returns at the moment of
				// confirmation.
				mOnDateSetFinishListener.onDateSetFinish(index, select_count_cv.getNumber());
				dismiss();
			}



		}

	}

	/**
	 * Written only when a checked entry is found and read right after, so a value left over from
	 * an earlier click is never reported on its own.
	 */
	int index = 0;
}
