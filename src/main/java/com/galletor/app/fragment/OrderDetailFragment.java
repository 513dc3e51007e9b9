/*
 * Loads one order by its code and shows it as a column of label–value rows. onCreate reads
 * orderCode from the arguments, and requestData sends it in a GET that replies as REQUEST1.
 * handleMessage then fills payMoneyTv and appends one inflated row per field to orderDetailLayout.
 * Only the first entry of the order's detail list is shown.
 */
package com.galletor.app.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.base.BaseViewFragment;
import com.galletor.app.bean.OrderDetailBean;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;

public class OrderDetailFragment extends BaseViewFragment {
	
	@InjectView(R.id.scrollView_view)
	PullToRefreshScrollView scrollViewView;
	@InjectView(R.id.order_detail_layout)
	LinearLayout orderDetailLayout;
	@InjectView(R.id.pay_money_tv)
	TextView payMoneyTv;
	

	/**
	 * Read from the "orderCode" argument; it stays null when no arguments were passed and is then
	 * sent as null.
	 */
	private String orderCode;
	private OrderDetailBean orderDetailBean;

	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
        	orderCode = (String) args.getSerializable("orderCode");
        }
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_orderdetail, container, false);
		context = getActivity();
		// Kept for setItemLayout, which inflates rows when the reply arrives, after onCreateView
		// has returned.
		mInflater = inflater;
		ButterKnife.inject(this, view);
		
		initView(view);
		
		setListener();
		return view;
	}

	@Override
	public void initView(View view) {
		super.initView(view);
	}

	/**
	 * Sends orderCode; the reply reaches handleMessage as REQUEST1.
	 */
	protected void requestData() {
		paramMap=new RequestParams();
		paramMap.put("orderCode", orderCode);
		requestGet(UrlPath.HTTP_ORDER_DETAIL, REQUEST1, new TypeToken<ResponseResult<OrderDetailBean>>() {
	    }.getType());
	}
	
	public void setListener(){
		
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case REQUEST1:
				ResponseResult result=(ResponseResult) msg.obj;
    			// The null check covers replies that arrive after the view is reset: they show nothing.
    			if(handleErrorResult(result) && scrollViewView!=null){
    				scrollViewView.onRefreshComplete();
    				// The detail loads once, so pull-to-refresh is stopped and disabled.
    				scrollViewView.setMode(PullToRefreshBase.Mode.DISABLED);
    				orderDetailBean = (OrderDetailBean) result.getResult();
    				payMoneyTv.setText("￥"+orderDetailBean.getTotal());
    				
    				// Rows are appended in call order: activity, status, unit price, quantity,
    				// total, order number and time; the detail list must hold at least one entry
    				// for get(0).
    				setItemLayout("活动", orderDetailBean.getDetailList().get(0).getTitle());
    			
    				setItemLayout("状态", orderDetailBean.getOrderStatus());
    				setItemLayout("单价", "￥"+orderDetailBean.getDetailList().get(0).getPrice());
    				setItemLayout("数量", "x"+orderDetailBean.getDetailList().get(0).getCount());
    				setItemLayout("总价", "￥"+orderDetailBean.getTotal());
    				setItemLayout("订单号码", orderDetailBean.getOrderCode());
    				setItemLayout("成交时间", orderDetailBean.getOrderDate());
    			}
				break;
			default:
				break;
		}
		// Returns false in every case, including after REQUEST1 has been handled.
		return false;
	}
	
	private void setItemLayout(String name , String value){
		// Inflated without a parent and then added to orderDetailLayout, so each row goes after
		// those already there.
		LinearLayout layout = (LinearLayout)mInflater.inflate( R.layout.orderdetail_item_view , null);
		TextView item_name = (TextView)layout.findViewById(R.id.item_name);
		TextView item_value = (TextView)layout.findViewById(R.id.item_value);
		
		item_name.setText(name);
		item_value.setText(value);
		
		orderDetailLayout.addView(layout);
	}

   
}
