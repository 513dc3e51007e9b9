/*
 * Builds three dimmed dialogs sized to getWidth() and reports the user's choice through one
 * callback. Each builder inflates its layout, creates a Dialog with the picdialog style and dims
 * what lies behind it at half strength. It then shows the dialog and returns it already visible.
 * The fixed-row dialog sends a code from 1 to 4. The two list dialogs make the tapped entry the
 * checked one, refresh their adapter and send its position. All three share one listener, which
 * must be set before any row is tapped because the handlers call it without a null check.
 */
package com.galletor.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galletor.app.R;
import com.galletor.app.adapter.CardTypeAdapter;
import com.galletor.app.adapter.FeedBackTypeAdapter;
import com.galletor.app.bean.CardType;
import com.galletor.app.bean.FeedBackType;
import com.galletor.app.utils.PublicUtils;

import java.util.List;

public class MessageDialog {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Shared by every dialog this instance builds. It is set through the two-argument constructor
	 * or setMyDialogListener.
	 */
	private MyDialogListener mydialoglistener;

	public MessageDialog(Context context) {
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public MessageDialog(Context context, MyDialogListener mydialoglistener) {
		this(context);
		setMyDialogListener(mydialoglistener);
	}

	public void setMyDialogListener(MyDialogListener mydialoglistener) {
		this.mydialoglistener = mydialoglistener;
	}

	/**
	 * Dialog width in pixels is the default display's width minus the value
	 * PublicUtils.dip2px(context, 40f) returns. For example, if that call gives 120 on a
	 * 1080-pixel-wide display, the dialogs are 960 pixels wide.
	 */
	public int getWidth() {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		return width - PublicUtils.dip2px(context, 40f);// 减去空白内容

	}

	/**
	 * 获取自定义 dialog
	 */
	public Dialog getCustomListDialog() {
		// 获取本界面Inflate的view
		View view_dilog = inflater.inflate(R.layout.message_dialog, null);
		CommonItemView personCiv=(CommonItemView)view_dilog.findViewById(R.id.person_civ);
		CommonItemView parentingCiv=(CommonItemView)view_dilog.findViewById(R.id.parenting_civ);
		CommonItemView companyCiv=(CommonItemView)view_dilog.findViewById(R.id.company_civ);
		CommonItemView larginCiv=(CommonItemView)view_dilog.findViewById(R.id.largin_civ);
		final Dialog dialog = new Dialog(context, R.style.picdialog);
		// The dim amount only takes effect once FLAG_DIM_BEHIND is added, so both steps are
		// needed.
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.dimAmount = 0.5f;
		dialog.getWindow().setAttributes(lp);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.setContentView(view_dilog);

		// 设置dialog的宽度为屏幕宽度减去边距
		dialog.getWindow().setLayout(getWidth(),WindowManager.LayoutParams.WRAP_CONTENT);
		dialog.setCanceledOnTouchOutside(false); // 点击外部时不消失

		// Each row sends a fixed code: person 4, parenting 1, company 2, largin 3. The first two
		// rows dismiss before calling back, while the last two call back first. So a listener
		// reacting to code 2 or 3 still sees the dialog showing.
		personCiv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				mydialoglistener.DialogListene_btn_1(4);
			}
		});
		parentingCiv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				mydialoglistener.DialogListene_btn_1(1);
			}
		});
		companyCiv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mydialoglistener.DialogListene_btn_1(2);
				dialog.dismiss();
			}
		});
		larginCiv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mydialoglistener.DialogListene_btn_1(3);
				dialog.dismiss();
			}
		});
		// Shown here, so callers receive a dialog that is already on screen.
		dialog.show();
		return dialog;
	}

	/**
	 * 获取反馈列表 dialog
	 */

	public Dialog getFeedbackTypeListDialog(final List<FeedBackType> feedBackTypeList,final FeedBackTypeAdapter feedBackTypeAdapter) {
		// 获取本界面Inflate的view
		View view_dilog = inflater.inflate(R.layout.feed_back_message_dialog, null);
		// The adapter must present feedBackTypeList in the same order, because the click handler
		// indexes that list by row position.
		ListView listview = (ListView) view_dilog.findViewById(R.id.listview);//类型
		listview.setAdapter(feedBackTypeAdapter);
		final Dialog dialog = new Dialog(context, R.style.picdialog);
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.dimAmount = 0.5f;
		dialog.getWindow().setAttributes(lp);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.setContentView(view_dilog);
		// 设置dialog的宽度为屏幕宽度减去边距
		dialog.getWindow().setLayout(getWidth(),WindowManager.LayoutParams.WRAP_CONTENT);
		dialog.setCanceledOnTouchOutside(false); // 点击外部时不消失
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// Every entry gets setCheck(false) before the tapped one gets setCheck(true), and
				// notifyDataSetChanged redraws the rows with the new flags. For example, tapping
				// row 2 of 4 flags only index 2 and sends code 2.
				for(FeedBackType feedBackType:feedBackTypeList){
					feedBackType.setCheck(false);
				}
				feedBackTypeList.get(position).setCheck(true);
				feedBackTypeAdapter.notifyDataSetChanged();
				dialog.dismiss();
				mydialoglistener.DialogListene_btn_1(position);

			}
		});

		dialog.show();
		return dialog;
	}
	/**
	 * 获取证件列表 dialog
	 */

	public Dialog getCardTypeListDialog(final List<CardType> cardTypeTypeList,final CardTypeAdapter cardTypeAdapter) {
		// 获取本界面Inflate的view
		View view_dilog = inflater.inflate(R.layout.cardtype_message_dialog, null);
		ListView listview = (ListView) view_dilog.findViewById(R.id.listview);//类型
		listview.setAdapter(cardTypeAdapter);
		final Dialog dialog = new Dialog(context, R.style.picdialog);
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.dimAmount = 0.5f;
		dialog.getWindow().setAttributes(lp);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.setContentView(view_dilog);
		// 设置dialog的宽度为屏幕宽度减去边距
		dialog.getWindow().setLayout(getWidth(),WindowManager.LayoutParams.WRAP_CONTENT);
		dialog.setCanceledOnTouchOutside(false); // 点击外部时不消失
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// Follows the same single-selection steps as the feedback dialog. It clears all
				// card types, checks the tapped one, refreshes, dismisses, then reports the
				// position.
				for(CardType cardType:cardTypeTypeList){
					cardType.setCheck(false);
				}
				cardTypeTypeList.get(position).setCheck(true);
				cardTypeAdapter.notifyDataSetChanged();
				dialog.dismiss();
				mydialoglistener.DialogListene_btn_1(position);

			}
		});

		dialog.show();
		return dialog;
	}



	/**
	 * One callback serves all three dialogs. The code is 1 to 4 for the fixed rows and the
	 * zero-based row position for the two list dialogs.
	 */
	public interface MyDialogListener {
		public void DialogListene_btn_1(int code);
	}


}
