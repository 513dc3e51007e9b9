/*
 * Shows one article: it loads the article by id, renders the cover, title, author line, HTML body
 * and comments, and lets the user like, comment on or share it. Network replies come back through
 * handleMessage, keyed by REQUEST1 for the detail, REQUEST2 for a like and REQUEST3 for a comment.
 * After a like or comment succeeds, requestData runs again, so counts and comments reload from the
 * server. detail stays null until the first load succeeds, and each click action waits for it.
 * paramMap is replaced before every request, so no parameter carries over from one request to the
 * next.
 */
package com.galletor.app.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.adapter.CommentAdapter;
import com.galletor.app.base.BaseViewFragment;
import com.galletor.app.bean.CommentChild;
import com.galletor.app.bean.ScenneryDetail;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.ImageLoaderUtil;
import com.galletor.app.utils.ShareUtil;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.view.choose.CommentWidget;

/**
 * 文章（风景）详情：正文、点赞、评论、分享。参数 actId 为文章 id。
 */
public class SceneryDetailFragment extends BaseViewFragment {

	/** 点赞、评论时文章的类型，与分享类型一致 */
	private static final String TYPE = "4";

	private ImageView displayImgIv;
	private TextView titleTv, timeTv, likeTv, commentTv, shareTv;
	private WebView detailWebview;
	private CommentAdapter commentAdapter;
	private CommentWidget commentWidget;

	private String actId;
	private ScenneryDetail detail;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() must not be null, or this throws; a missing key leaves actId null, and
		// that null is sent as the id.
		actId = getArguments().getString("actId");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_scenery_detail, container, false);
		context = getActivity();
		mInflater = inflater;
		// initView must run before setListener, which uses the views assigned there; the other
		// order throws a NullPointerException.
		initView(view);
		setListener();
		return view;
	}

	@Override
	public void initView(View view) {
		displayImgIv = (ImageView) view.findViewById(R.id.display_img_iv);
		titleTv = (TextView) view.findViewById(R.id.title_tv);
		timeTv = (TextView) view.findViewById(R.id.time_tv);
		likeTv = (TextView) view.findViewById(R.id.like_tv);
		commentTv = (TextView) view.findViewById(R.id.comment_tv);
		shareTv = (TextView) view.findViewById(R.id.share_tv);
		detailWebview = (WebView) view.findViewById(R.id.detail_webview);
		commentAdapter = new CommentAdapter(context);
		((ListView) view.findViewById(R.id.comment_listview)).setAdapter(commentAdapter);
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
		// parses as ScenneryDetail and not as a raw map.
		requestGet(UrlPath.HTTP_GETCMSNEWS, REQUEST1, new TypeToken<ResponseResult<ScenneryDetail>>() {
		}.getType());
	}

	@Override
	public void setListener() {
		likeTv.setOnClickListener(this);
		commentTv.setOnClickListener(this);
		shareTv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Before the first successful load, every branch below would act on a null detail, so taps
		// are ignored.
		if (detail == null)
			return;
		switch (v.getId()) {
		case R.id.like_tv:
			paramMap = new RequestParams();
			paramMap.put("id", detail.getId());
			// TYPE marks the target as an article for both likes and comments.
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
				// Replaces the whole object, so a reload after a like or comment replaces every
				// shown value.
				detail = (ScenneryDetail) result.getResult();
				showDetail();
			}
			break;
		case REQUEST2:
			if (handleResult(result)) {
				ToastUtil.show(context, "点赞成功");
				// Reloads instead of raising the number in likeTv, so the count matches the
				// server.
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
		ImageLoaderUtil.loadImage(detail.getPicPath(), displayImgIv);
		titleTv.setText(detail.getTitle());
		// With author "A" and date string "D", the text reads "A  D", with two spaces between.
		timeTv.setText(detail.getAuthor() + "  " + detail.getCreateDateString());
		// With SERVER_ADDR as the base URL, relative links and images in the HTML resolve against
		// the server.
		detailWebview.loadDataWithBaseURL(UrlPath.SERVER_ADDR, detail.getDetail(), "text/html", "utf-8", null);
		likeTv.setText("赞 " + detail.getPraises());
		commentTv.setText("评论 " + detail.getComment());
		// Clears the live list first; without this, each reload would append, and 3 comments
		// reloaded as 4 would show 7 rows. addData then redraws, even when the list is null.
		commentAdapter.getData().clear();
		commentAdapter.addData(detail.getCommentList());
	}
}
