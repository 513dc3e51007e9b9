/*
 * Shows one study-tour activity with its own title bar: cover, title, dates and deadline, price,
 * sign-up count, HTML body, the users who liked it, the users who signed up, and comments. Like,
 * comment and share work as on the article page: request codes REQUEST1 to REQUEST3, with a full
 * reload after each success. Tapping sign-up needs a logged-in user. The user then picks a package
 * and quantity in PriceChooserWidget, and the chosen PricePackage, filled with activity data, goes
 * to the confirm-order page. detail is null until the first load succeeds, and every action except
 * back waits for it.
 */
package com.galletor.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.activity.LoginActivity;
import com.galletor.app.adapter.CommentAdapter;
import com.galletor.app.adapter.DetailUserPraiseImgAdapter;
import com.galletor.app.adapter.DetailUserSignImgAdapter;
import com.galletor.app.base.BaseViewFragment;
import com.galletor.app.bean.ActivityDetail;
import com.galletor.app.bean.CommentChild;
import com.galletor.app.bean.PricePackage;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.ActivityManager;
import com.galletor.app.utils.ImageLoaderUtil;
import com.galletor.app.utils.ShareUtil;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.utils.UIHelper;
import com.galletor.app.view.TitleView;
import com.galletor.app.view.choose.CommentWidget;
import com.galletor.app.view.choose.PriceChooserWidget;

/**
 * 游学活动详情：介绍、点赞和报名的人、评论、分享，选套餐后去确认订单。参数 actId 为活动 id。
 * 宿主不显示标题（BUNDLE_SHOW_TITLE=false），本页自带标题栏。
 */
public class StudyTourDetailFragment extends BaseViewFragment {

	/** 点赞、评论时活动的类型，与分享类型一致 */
	private static final String TYPE = "1";

	private ImageView displayImgIv;
	/**
	 * signUpBtn is a TextView used as the sign-up button.
	 */
	private TextView titleTv, timeTv, minMoneyTv, signCountTv, likeTv, commentTv, shareTv, signUpBtn;
	private WebView detailWebview;
	private CommentAdapter commentAdapter;
	private DetailUserPraiseImgAdapter praiseAdapter;
	private DetailUserSignImgAdapter signAdapter;
	private CommentWidget commentWidget;

	private String actId;
	private ActivityDetail detail;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() must not be null, or this throws; a missing key leaves actId null, and
		// that null is sent as the id.
		actId = getArguments().getString("actId");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_study_tour_detail, container, false);
		context = getActivity();
		mInflater = inflater;
		// initView must run before setListener, which uses titleView and the other views assigned
		// there.
		initView(view);
		setListener();
		return view;
	}

	@Override
	public void initView(View view) {
		// This page draws its own title bar, so it is bound here and not taken from the host.
		titleView = (TitleView) view.findViewById(R.id.titleView);
		titleView.setTitle("游学详情");
		titleView.setBackButtonShow(true);
		displayImgIv = (ImageView) view.findViewById(R.id.display_img_iv);
		titleTv = (TextView) view.findViewById(R.id.title_tv);
		timeTv = (TextView) view.findViewById(R.id.time_tv);
		minMoneyTv = (TextView) view.findViewById(R.id.minMoney_tv);
		signCountTv = (TextView) view.findViewById(R.id.signCount_tv);
		likeTv = (TextView) view.findViewById(R.id.like_tv);
		commentTv = (TextView) view.findViewById(R.id.comment_tv);
		shareTv = (TextView) view.findViewById(R.id.share_tv);
		signUpBtn = (TextView) view.findViewById(R.id.sign_up_btn);
		detailWebview = (WebView) view.findViewById(R.id.detail_webview);
		commentAdapter = new CommentAdapter(context);
		((ListView) view.findViewById(R.id.comment_listview)).setAdapter(commentAdapter);
		praiseAdapter = new DetailUserPraiseImgAdapter(context);
		((GridView) view.findViewById(R.id.praise_user_gridview)).setAdapter(praiseAdapter);
		signAdapter = new DetailUserSignImgAdapter(context);
		((GridView) view.findViewById(R.id.sign_user_gridview)).setAdapter(signAdapter);
		commentWidget = new CommentWidget(context, commentTv);
		// When input finishes, the widget hands the typed text to doComment.
		commentWidget.setOnDateSetFinishListener(new CommentWidget.OnDateSetFinishListener() {
			@Override
			public void onDateSetFinish(String content) {
				doComment(content);
			}
		});
		// 最后调用：基类在这里发起 requestData
		super.initView(view);
	}

	@Override
	protected void requestData() {
		paramMap = new RequestParams();
		paramMap.put("id", actId);
		// The anonymous TypeToken subclass keeps the generic argument at runtime, so the result
		// parses as ActivityDetail.
		requestGet(UrlPath.HTTP_ACT_DETAIL, REQUEST1, new TypeToken<ResponseResult<ActivityDetail>>() {
		}.getType());
	}

	@Override
	public void setListener() {
		// The title bar reports its back button to onClick under the id blackBut.
		titleView.setListener(this);
		likeTv.setOnClickListener(this);
		commentTv.setOnClickListener(this);
		shareTv.setOnClickListener(this);
		signUpBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Back is handled before the detail check, so the user can leave while loading or after a
		// failed load.
		if (v.getId() == R.id.blackBut) {
			getActivity().finish();
			return;
		}
		// Any other tap before the first successful load would act on a null detail, so it is
		// ignored.
		if (detail == null)
			return;
		switch (v.getId()) {
		case R.id.like_tv:
			paramMap = new RequestParams();
			paramMap.put("id", detail.getId());
			// TYPE marks the target as an activity for both likes and comments.
			paramMap.put("type", TYPE);
			requestPost(UrlPath.HTTP_ADD_PRAISE, REQUEST2, new TypeToken<ResponseResult<String>>() {
			}.getType());
			break;
		case R.id.comment_tv:
			commentWidget.show();
			break;
		case R.id.share_tv:
			ShareUtil.doShare(context.getApplicationContext(), detail);
			break;
		case R.id.sign_up_btn:
			// 确认订单页要读取登录用户，先登录
			if (!UserInfoDao.instance(context).isUserLoginIn()) {
				ActivityManager.getManager().goToFragment(this, new Intent(getActivity(), LoginActivity.class), 2);
				// The chooser is not opened during this tap.
				break;
			}
			// A new chooser is built on each tap from the current detail, so it offers the
			// packages of the latest load.
			PriceChooserWidget priceChooser = new PriceChooserWidget(context, v, detail);
			priceChooser.setOnDateSetFinishListener(new PriceChooserWidget.OnDateSetFinishListener() {
				@Override
				public void onDateSetFinish(int index, int count) {
					// index is used directly as a position in detail.getPriceList(), so it must
					// come from that list; a null list or an index out of range throws here.
					PricePackage pricePackage = detail.getPriceList().get(index);
					// These setters write into the object held in detail's list, not a copy;
					// values from an earlier pick stay on it until the next requestData replaces
					// detail.
					pricePackage.setCount(count);
					pricePackage.setActId(detail.getId());
					pricePackage.setActName(detail.getTitle());
					pricePackage.setPriceImg(detail.getDisplayImage());
					Bundle args = new Bundle();
					// Stored under ConfirmOrderFragment.BEANKEY so the receiving page can look it
					// up by that key.
					args.putSerializable(ConfirmOrderFragment.BEANKEY, pricePackage);
					UIHelper.showSimpleBack(context, SimpleBackPage.CONFIRM_ORDER, args);
				}
			});
			priceChooser.show();
			break;
		}
	}

	private void doComment(String content) {
		// Empty input shows no dialog and sends no request.
		if (StringUtil.isNull(content))
			return;
		showDialog("评论中...");
		paramMap = new RequestParams();
		paramMap.put("id", detail.getId());
		paramMap.put("type", TYPE);
		paramMap.put("content", content);
		requestPost(UrlPath.HTTP_ADDCOMMENT, REQUEST3, new TypeToken<ResponseResult<CommentChild>>() {
		}.getType());
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Each branch below casts the result to the type its request's TypeToken declared.
		ResponseResult result = (ResponseResult) msg.obj;
		switch (msg.what) {
		case REQUEST1:
			if (handleErrorResult(result)) {
				mPullScrollView.onRefreshComplete();
				detail = (ActivityDetail) result.getResult();
				showDetail();
			}
			break;
		case REQUEST2:
			if (handleResult(result)) {
				ToastUtil.show(context, "点赞成功");
				// Reloads instead of raising the number in likeTv, so the count and the list of
				// users who liked it match the server.
				requestData();
			}
			break;
		case REQUEST3:
			if (handleResult(result)) {
				ToastUtil.show(context, "评论成功");
				// The input widget closes only after success.
				commentWidget.dismiss();
				requestData();
			}
			break;
		}
		// Returns false in every case.
		return false;
	}

	private void showDetail() {
		ImageLoaderUtil.loadImage(detail.getDisplayImage(), displayImgIv);
		titleTv.setText(detail.getTitle());
		// With start S, end E and days "5", this reads "S 至 E 截止报名余5天".
		timeTv.setText(detail.getStartDate() + " 至 " + detail.getEndDate() + " 截止报名余" + detail.getDays() + "天");
		// A signMoney of 199 shows as "￥199".
		minMoneyTv.setText("￥" + detail.getSignMoney());
		// With 12 signed up of 30, this shows "报名人数：12/30".
		signCountTv.setText("报名人数：" + detail.getSignUser() + "/" + detail.getTotalUser());
		// With SERVER_ADDR as the base URL, relative links and images in the HTML resolve against
		// the server.
		detailWebview.loadDataWithBaseURL(UrlPath.SERVER_ADDR, detail.getContent(), "text/html", "utf-8", null);
		likeTv.setText("赞 " + detail.getPraises());
		commentTv.setText("评论 " + detail.getComments());
		// Each adapter's live list is cleared before refilling; otherwise every reload would
		// append duplicate avatars and comments. addData redraws even when the list is null.
		praiseAdapter.getData().clear();
		praiseAdapter.addData(detail.getPraiseUsers());
		signAdapter.getData().clear();
		signAdapter.addData(detail.getSignUsers());
		commentAdapter.getData().clear();
		commentAdapter.addData(detail.getCommentList());
	}
}
