/*
 * Shows a member count and a weixin count for a date range that starts on the first day of the
 * current month and ends today. Tapping either date label opens a DateChooserWidget. A chosen date
 * replaces the label, and requestData rebuilds the request parameters from the seller id and both
 * labels, as a pull-down on the scroll view also does. Results arrive as REQUEST1 messages to
 * handleMessage, which passes them to handBizCount to stop the refresh indicator and fill the two
 * count labels.
 */
package com.galletor.app.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.base.BaseViewFragment;
import com.galletor.app.bean.BizCount;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.utils.TimeFormatUitl;
import com.galletor.app.view.choose.DateChooserWidget;

import java.util.Calendar;

public class BusinessFragment extends BaseViewFragment {

    @InjectView(R.id.view_rank_btn)
    Button viewRankBtn;

    @InjectView(R.id.start_time_tv)
    TextView startTimeTv;
    @InjectView(R.id.end_time_tv)
    TextView endTimeTv;
    @InjectView(R.id.member_count_layout)
    RelativeLayout memberCountLayout;
    @InjectView(R.id.weixin_count_layout)
    RelativeLayout weixinCountLayout;
    @InjectView(R.id.member_count_tv)
    TextView memberCountTv;
    @InjectView(R.id.mweixin_count_tv)
    TextView mweixinCountTv;
    @InjectView(R.id.arrow_iv)
    ImageView arrowIv;

    @InjectView(R.id.scrollView_view)
    PullToRefreshScrollView scrollViewView;
    private View rootView;


    public static Fragment newInstance() {
        return new BusinessFragment();
    }

    /**
     * Fills both labels before super.initView runs, so the base class already sees the default
     * range: the current month's first day and today, as formatted by TimeFormatUitl.
     */
    @Override
    public void initView(View view) {
        startTimeTv.setText(TimeFormatUitl.getFirstDayOfMonth());
        endTimeTv.setText(TimeFormatUitl.getToday());
        super.initView(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_business, container, false);
        // Binding comes first because initView and setListener use the injected views; context is
        // set before any later step that reads it.
        ButterKnife.inject(this, view);
        context = getActivity();
        rootView = view;

        initView(view);
        setListener();
        return view;
    }

    @Override
    protected void requestData() {
        // A fresh RequestParams on each call, so no values from an earlier call remain; begin and
        // end are the label texts read through getTextValue, and sellerID is the stored uid, or an
        // empty string when none is stored.
        paramMap = new RequestParams();
        paramMap.put("sellerID", UserInfoDao.instance(context).getUid());
        paramMap.put("begin", getTextValue(startTimeTv));
        paramMap.put("end", getTextValue(endTimeTv));
    }

    @Override
    public void setListener() {

        viewRankBtn.setOnClickListener(this);
        startTimeTv.setOnClickListener(this);
        endTimeTv.setOnClickListener(this);
        weixinCountLayout.setOnClickListener(this);
        memberCountLayout.setOnClickListener(this);

        // Only pull-down is enabled, so onPullUpToRefresh is left empty.
        scrollViewView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollViewView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                requestData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_time_tv:
                //显示日期
                Calendar startTime = Calendar.getInstance();
                Calendar endTime = Calendar.getInstance();
                startTime.add(Calendar.YEAR, -100);
                DateChooserWidget dateChooserWidget = new DateChooserWidget
                        (context, getActivity().getWindow().getDecorView(),
                                "请选择时间", getTextValue(startTimeTv), startTime, endTime);
                dateChooserWidget.setOnDateSetFinishListener(new DateChooserWidget.OnDateSetFinishListener() {
                    @Override
                    public void onDateSetFinish(String date) {
                        startTimeTv.setText(date);
                        requestData();
                    }
                });
                dateChooserWidget.show();
                break;
            case R.id.end_time_tv:
                //显示日期
                startTime = Calendar.getInstance();
                endTime = Calendar.getInstance();
                startTime.add(Calendar.YEAR, -100);
                dateChooserWidget = new DateChooserWidget
                        (context, getActivity().getWindow().getDecorView(),
                                "请选择时间", getTextValue(startTimeTv), startTime, endTime);
                dateChooserWidget.setOnDateSetFinishListener(new DateChooserWidget.OnDateSetFinishListener() {
                    @Override
                    public void onDateSetFinish(String date) {
                        // Changing the end date also rebuilds the parameters at once.
                        endTimeTv.setText(date);
                        requestData();
                    }
                });
                dateChooserWidget.show();

                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case REQUEST1:
                handBizCount(msg);
                break;
        }
        // Returns false whatever msg.what holds, handled or not.
        return false;
    }


    /**
     * Expects msg.obj to be a ResponseResult whose getResult holds a BizCount; either cast throws
     * ClassCastException otherwise.
     */
    private void handBizCount(Message msg) {
        ResponseResult result = (ResponseResult) msg.obj;
        // onRefreshComplete and the counts are reached only when handleErrorResult returns true
        // and the view is still there.
        if (handleErrorResult(result) && scrollViewView != null) {

            // The view is null after ButterKnife.reset if the message arrives once the view is
            // destroyed, and then nothing is shown.
            scrollViewView.onRefreshComplete();

            BizCount bizCount = (BizCount) result.getResult();
            // Appending an empty string turns each count into text for setText.
            memberCountTv.setText(bizCount.getCount() + "");
            mweixinCountTv.setText(bizCount.getWxCount() + "");
        }
    }
}
