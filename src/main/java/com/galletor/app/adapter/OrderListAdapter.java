/*
 * Renders each Order as a row with its code, status text, total price, item count, a nested list
 * of its OrderDetail lines and a set of action views chosen by the numeric status. getRealView
 * reuses or inflates a tagged ViewHolder and fills in the text. It builds a fresh
 * OrderDetailAdapter for the nested MultiListView, hides every action view, then shows the ones
 * the status switch selects. Clicks on the action views are forwarded with the row position to the
 * OrderOperInterface set through setOrderOperInterface, which must be set before any of those
 * views is tapped.
 */
package com.galletor.app.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.bean.ListBaseAdapter;
import com.galletor.app.bean.Order;
import com.galletor.app.bean.OrderDetail;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.view.MultiListView;

public class OrderListAdapter extends ListBaseAdapter<Order> {
	/**
	 * Holds only the adapter built for the most recently rendered row; each row's nested list
	 * keeps its own instance through setAdapter.
	 */
	OrderDetailAdapter orderDetailAdapter;
	@SuppressLint("InflateParams")
	@Override
	protected View getRealView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		if (convertView == null || convertView.getTag() == null) {
			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.order_list_item, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		Order order = mDatas.get(position);
		vh.orderNumTv.setText("订单号 : " + order.getOrderCode());
		vh.orderStatusTv.setText(order.getOrderStatus());
		vh.priceAllTv.setText("￥" + order.getTotal());
		// Sums the quantities of the detail lines, so counts 2 and 3 give 5. If
		// StringUtil.isListNoNull rejects the list, the total stays 0.
		int totalCount=0;
		if(StringUtil.isListNoNull(order.getDetailList())){
			for(OrderDetail orderDetail:order.getDetailList()){
				totalCount = totalCount+orderDetail.getCount();
			}
		}
		vh.descCountTv.setText("共" +totalCount  + "件商品  合计:");

		// A new adapter on every bind keeps a recycled row from showing the previous order's
		// details.
		orderDetailAdapter=new OrderDetailAdapter();
		vh.orderdetailListview.setAdapter(orderDetailAdapter);
		orderDetailAdapter.addData( order.getDetailList());

		// Every action view is hidden first because recycled rows keep the visibility set for
		// their last order. The switch below then shows the ones for this status, and a status
		// with no case leaves them all hidden.
		vh.payTv.setVisibility(View.GONE);
		vh.cancelTv.setVisibility(View.GONE);
		vh.refundingTv.setVisibility(View.GONE);
		vh.scoreTv.setVisibility(View.GONE);  //评价
		vh.shareTv.setVisibility(View.GONE);   //提醒
		vh.tuikuanTv.setVisibility(View.GONE);
		vh.signTv.setVisibility(View.GONE);  //立即填写
		vh.tipsTv.setVisibility(View.GONE);
		vh.cancelLabel.setVisibility(View.GONE);
		switch (order.getStatus()) {
			case 1: // 刚产生订单
				vh.payTv.setVisibility(View.VISIBLE);
				vh.cancelTv.setVisibility(View.VISIBLE);
				break;
			case 2: // 订单已支付
				vh.tipsTv.setVisibility(View.VISIBLE);
				vh.tipsTv.setText("已付款");
				break;
			case 3: // 订单已发货
				vh.tipsTv.setVisibility(View.VISIBLE);
				vh.tipsTv.setText("已发货");

				break;
			case 4: // 订单退款中
				vh.refundingTv.setText("退款中");
				vh.refundingTv.setVisibility(View.VISIBLE);
				break;
			case 5: // 交易完成
				vh.tipsTv.setVisibility(View.VISIBLE);
				vh.tipsTv.setText("交易完成");
				break;
			case 6: // 订单已退款
				vh.refundingTv.setText("已退款");
				vh.refundingTv.setVisibility(View.VISIBLE);
				break;
			// Status 7 shows the same refunding label as status 4.
			case 7:
				vh.refundingTv.setText("退款中");
				vh.refundingTv.setVisibility(View.VISIBLE);
				break;
			case 8: // 已收货
				vh.scoreTv.setVisibility(View.VISIBLE);
				break;
			case 9: // 已提醒
				vh.shareTv.setVisibility(View.VISIBLE);
				break;
			case 10: // 订单取消
				vh.cancelLabel.setVisibility(View.VISIBLE);
				break;
			case 12:
				vh.tuikuanTv.setVisibility(View.VISIBLE);
				vh.signTv.setVisibility(View.VISIBLE);
				vh.signTv.setText("填写报名信息");
				break;
			// Status 13 shows only the refund view; signTv stays hidden while its text is set.
			case 13:
				vh.tuikuanTv.setVisibility(View.VISIBLE);
				vh.signTv.setVisibility(View.GONE);
				vh.signTv.setText("查看报名信息");
				break;
		}

		// Listeners are reattached on every bind so recycled views report the current position. A
		// tap on any visible action view calls orderOperInterface, which must not be null by then.
		vh.cancelTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				orderOperInterface.cancelOrder(position);
			}
		});
		vh.tuikuanTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				orderOperInterface.tuikuanOrder(position);
			}
		});
		vh.signTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				orderOperInterface.signFormInfo(position);
			}
		});
		vh.scoreTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				orderOperInterface.score(position);
			}
		});
		vh.payTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				orderOperInterface.pay(position);
			}
		});
		vh.shareTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				orderOperInterface.share(position);
			}
		});
		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.order_num_tv)
		TextView orderNumTv;
		@InjectView(R.id.order_status_tv)
		TextView orderStatusTv;
		@InjectView(R.id.orderdetail_listview)
		MultiListView orderdetailListview;
		@InjectView(R.id.desc_count_tv)
		TextView descCountTv;
		@InjectView(R.id.price_all_tv)
		TextView priceAllTv;
		@InjectView(R.id.item_line)
		View itemLine;
		@InjectView(R.id.tuikuan_tv)
		TextView tuikuanTv;
		@InjectView(R.id.cancel_tv)
		TextView cancelTv;
		@InjectView(R.id.pay_tv)
		TextView payTv;
		@InjectView(R.id.sign_tv)
		TextView signTv;
		@InjectView(R.id.cancel_label)
		TextView cancelLabel;
		@InjectView(R.id.refunding_tv)
		TextView refundingTv;
		@InjectView(R.id.score_tv)
		TextView scoreTv;
		@InjectView(R.id.share_tv)
		TextView shareTv;
		@InjectView(R.id.tips_tv)
		TextView tipsTv;
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	/**
	 * Receiver of all action clicks; it stays null until setOrderOperInterface is called.
	 */
	private OrderOperInterface orderOperInterface;

	public void setOrderOperInterface(OrderOperInterface orderOperInterface) {
		this.orderOperInterface = orderOperInterface;
	}

	public interface OrderOperInterface {
		void cancelOrder(int position);

		void tuikuanOrder(int position);

		void signFormInfo(int position);

		void score(int position);

		void pay(int position);

		void share(int position);
	}
}
