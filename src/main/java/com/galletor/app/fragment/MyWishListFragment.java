/*
 * Shows the user's wish list as a paged pull-to-refresh list and lets the user delete entries,
 * either one at a time by long press or in batches in an edit mode. sendRequestData fetches a page
 * with GET. Deletes POST the selected ids, as REQUEST2 for a single delete or REQUEST3 for a
 * batch, and handleMessage removes the matching rows from the adapter only when the reply
 * succeeds. The single delete keeps its adapter position in postionOper and the batch keeps its
 * positions in indexList; both are recorded before the request and read when the reply arrives.
 * The right title button toggles edit mode, which shows the checkboxes and the delete bar.
 */
package com.galletor.app.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.adapter.WishListAdapter;
import com.galletor.app.base.BaseSimpleListFragment;
import com.galletor.app.bean.WishBean;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.view.EmptyLayout;
import com.galletor.app.view.InquiryDialog;
import com.galletor.app.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class MyWishListFragment extends BaseSimpleListFragment<WishBean> {

	@InjectView(R.id.list_cb)
	CheckBox listCb;
	@InjectView(R.id.del_tv)
	TextView delTv;
	@InjectView(R.id.del_layout)
	LinearLayout delLayout;
	
	/**
	 * Adapter index of the row last long-pressed; both the single-delete request and its reply
	 * read it.
	 */
	int postionOper;
	WishListAdapter wishListAdapter;
	/**
	 * Whether edit mode is on; the right title button toggles it and a successful batch delete
	 * turns it off.
	 */
	boolean isShow = false;
	/**
	 * Adapter indexes sent in the last batch delete. The what == 3 reply reads them; each batch
	 * starts them afresh, so a failed batch leaves none behind.
	 */
	private List<Integer> indexList = new ArrayList<>();

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_wish_listview, container, false);
		context = getActivity();
		// Must run before initView and setListener, because both use the injected delLayout, delTv
		// and listCb.
		ButterKnife.inject(this, view);
		initView(view);
		setListener();
		return view;
	}

	@Override
	public void initView(View view) {
		mListView = (PullToRefreshListView) view.findViewById(R.id.listview);
		mErrorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
		titleView=(TitleView) view.findViewById(R.id.titleView);
		titleView.setTitle("我的心愿单");
		titleView.setRightButTx("编辑");
		delLayout.setVisibility(View.GONE);
		mListView.getRefreshableView().setDividerHeight(1);
		super.initView();
	}
	
	@Override
	protected WishListAdapter getListAdapter() {
		// Kept in a field so onClick and handleMessage can switch its edit mode with setIsShow.
		wishListAdapter = new WishListAdapter(false);
		return wishListAdapter;
	}
	
	public void setListener(){
		
		mListView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// The ListView position is one ahead of the adapter index, so pressing the first
				// item (position 1) gives postionOper 0.
				postionOper=position-1;
				showDelMenu();
				// Returning false leaves the long click unconsumed.
				return false;
			}
		});
		
		titleView.setListener(this);
		delTv.setOnClickListener(this);
		
		// The select-all box sets the check flag of every loaded item to its own state, then
		// redraws the list.
		listCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(StringUtil.isListNoNull(mAdapter.getData())){
					for (WishBean wishBean : mAdapter.getData()){
						wishBean.setIsCheck(isChecked);
					}
				}
				mAdapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.blackBut:
			getActivity().finish();
			break;
		case R.id.rightBut:
			// Each press flips edit mode; the delete bar shows only when entering edit mode with
			// at least one loaded item.
			isShow = !isShow;
			wishListAdapter.setIsShow(isShow);
			wishListAdapter.notifyDataSetChanged();
			if(isShow){
				if(StringUtil.isListNoNull(mAdapter.getData())){
					delLayout.setVisibility(View.VISIBLE);
				}else{
					delLayout.setVisibility(View.GONE);
				}
			}else{
				delLayout.setVisibility(View.GONE);
			} 
			break;
		case R.id.del_tv:
			// checkDelItems guarantees at least one checked item, so sb is never empty when the trailing
			// comma is cut below.
			if(checkDelItems()){
				StringBuffer sb=new StringBuffer("");
				// Cleared first so indexList holds only this batch, with indexes added in
				// ascending order alongside their ids.
				indexList.clear();
				for (int i=0;i<mAdapter.getData().size();i++) {
					if(mAdapter.getItem(i).isCheck()){
						// For example, checked ids 3 and 7 build "3,7,", and the value sent after
						// the last comma is cut is "3,7".
						sb.append(mAdapter.getItem(i).getId()+",");
						indexList.add(i);
					}
				}
				showDialog("删除中...");
				paramMap=new RequestParams();
				paramMap.put("id", sb.substring(0, sb.length() -1));
				requestPost(UrlPath.HTTP_DELMYWISH, REQUEST3, new TypeToken<ResponseResult<String>>() {
			    }.getType());
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Returns true only when the list has data and at least one item is checked; otherwise it
	 * shows a toast and returns false.
	 */
	private boolean checkDelItems(){
		boolean result=false;
		if(StringUtil.isListNoNull(mAdapter.getData())){
			int count=0;
			for (WishBean wishBean : mAdapter.getData()){
				if(wishBean.isCheck()){
					count++;
				}
			}
			if(count==0){
				ToastUtil.show(context, "请选择删除项");
			}else{
				result=true;
			}
			
		}else{
			ToastUtil.show(context, "请选择删除项");
		}
		return result;
		
	}

	
	@Override
	protected void afterRequestData() {
		
	}
	
	/**
	 * Long-press menu with a single entry; choosing it (index 0) opens the confirmation dialog.
	 */
	private void showDelMenu() {
		final String[] dialogList ={"删除"};
		Dialog tipDialog = new AlertDialog.Builder( getActivity()).setItems(dialogList, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(which==0){
					delDialog();
				}
			}
		}).create();
		tipDialog.setCanceledOnTouchOutside(true);
		tipDialog.show();
	}
	
	/**
	 * 删除
	 */
	private void delDialog() {
		// On confirm, POSTs the id of the item at postionOper as REQUEST2; cancel only closes the
		// dialog.
		new InquiryDialog.Builder(getActivity())
			.setTitle(R.string.custom_del).setMessage(R.string.custom_del)
			.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setPositiveButton(R.string.sure,	new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						showDialog("删除中..");
						paramMap=new RequestParams();
						paramMap.put("id", mAdapter.getItem(postionOper).getId());
						requestPost(UrlPath.HTTP_DELMYWISH, REQUEST2, new TypeToken<ResponseResult<String>>() {
					    }.getType());
					}
				}).create().show();
	}
	
	@Override
	protected void sendRequestData() {
		// Requests page mCurrentPage of getPageSize() items; the reply comes back as REQUEST1,
		// which handleMessage passes to the base class.
		paramMap=new RequestParams();
		paramMap.put("page", mCurrentPage);
		paramMap.put("pageSize", getPageSize());
		requestGet(UrlPath.HTTP_FINDMYWISH, REQUEST1, new TypeToken<ResponseResult<List<WishBean>>>() {
		}.getType());
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case REQUEST3:
				ResponseResult batchDelResult=(ResponseResult) msg.obj;
				if(handleResult(batchDelResult)){
					ToastUtil.show(context, "删除成功");
					// Items are gathered before any removal because removing by index would shift
					// later indexes: with indexList [1,3], removing index 1 first would make index
					// 3 point at the item that was at 4.
					List<WishBean> wishBeans = new ArrayList<>();
					for (Integer index : indexList){
						wishBeans.add(mAdapter.getItem(index));
					}
					for (WishBean wishBean : wishBeans){
						mAdapter.removeItem(wishBean);
					}
					indexList.clear();
					
					//将状态退出编辑状态
					wishListAdapter.setIsShow(false);
					isShow = false;
					wishListAdapter.notifyDataSetChanged();
					//隐藏布局
					delLayout.setVisibility(View.GONE);
					// Breaking here passes the message on to super.handleMessage below.
					break;
				}
				// A failed delete returns false without passing the message to the base class.
				return false;
			case REQUEST2:
				ResponseResult delResult=(ResponseResult) msg.obj;
				if(handleResult(delResult)){
					ToastUtil.show(context, "删除成功");
					// Removes the item at postionOper, the same index whose id was sent.
					mAdapter.removeItem(mAdapter.getItem(postionOper));
					break;
				}
				return false;
			default:
				break;
		}
		return super.handleMessage(msg);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the injected view fields once the view is gone.
		ButterKnife.reset(this);
	}

}
