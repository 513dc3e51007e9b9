/*
 * Shows a paged list of activities filtered by a type from the fragment arguments, with a picture
 * carousel of recommendations added as a list header. sendRequestData asks for a page of
 * activities and, on the first page only, for the recommendations. handleMessage fills the
 * carousel from the recommendation reply and leaves the list page to the base class. The carousel
 * and its click listener share recommendNewList, which initView creates once and which is later
 * only refilled in place.
 */
package com.galletor.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.activity.WebViewDetail;
import com.galletor.app.adapter.StudyTourAdapter;
import com.galletor.app.base.BaseListFragment;
import com.galletor.app.bean.ActivityBean;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.bean.StudyRecomment;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.ActivityManager;
import com.galletor.app.utils.UIHelper;
import com.galletor.app.view.PicCarouselView;

import java.util.ArrayList;
import java.util.List;

public class StudyTourListFragment extends BaseListFragment<ActivityBean> {
    @Override
    protected StudyTourAdapter getListAdapter() {
        return new StudyTourAdapter();
    }

    /**
     * Category sent as the type filter; it stays 0 when the arguments carry no activityType.
     */
    int activityType;

    PicCarouselView slideShowView;

    /**
     * The same instance is handed to the carousel and read by ThisPageOnListener, so it is cleared
     * and refilled rather than replaced.
     */
    List<StudyRecomment> recommendNewList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null && bundle.containsKey("activityType")){
            activityType = bundle.getInt("activityType");
        }
    }

    /**
     * Kept from onCreateView so that onViewCreated, which runs after it, can inflate the carousel
     * header.
     */
    LayoutInflater inflater;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(inflater);
        setListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
       return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Stores activityType in the arguments, where onCreate reads it back; e.g. newInstance(2)
     * lists activities of type 2.
     */
    public static StudyTourListFragment newInstance(int activityType){
        StudyTourListFragment fragment = new StudyTourListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("activityType",activityType);
        fragment.setArguments(bundle);
        return fragment;
    }


    public void initView(LayoutInflater inflater) {
        recommendNewList = new ArrayList<StudyRecomment>();
        View headerView = inflater.inflate(R.layout.lunbo_view, null);
        slideShowView = (PicCarouselView) headerView.findViewById(R.id.picCarouselView);
        // 设置监听事件
        slideShowView.setMyPageOnListener(new ThisPageOnListener());
        // 显示轮播图
        slideShowView.showCarouselView(getActivity(), context, recommendNewList);

        // As a list header, the carousel scrolls with the rows and shifts the click positions seen
        // in setListener.
        mListView.getRefreshableView().addHeaderView(headerView);
    }

    @Override
    public void setListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Bundle args = new Bundle();
                args.putBoolean("BUNDLE_SHOW_TITLE", false);
                // Click positions include header rows, so 2 is subtracted to get the adapter
                // index; e.g. a tap at position 2 opens the first activity.
                args.putString("actId",mAdapter.getItem(position-2).getId());
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.STUDY_TOUR_DETAIL, args);
            }
        });

    }


    @Override
    public void onClick(View view) {

    }

    @Override
    protected void sendRequestData() {
        paramMap=new RequestParams();
        paramMap.put("pageNo",mCurrentPage);
        paramMap.put("pageSize",getPageSize());
        paramMap.put("type",activityType);
        requestGet(UrlPath.HTTP_ACTIVITY_LIST, REQUEST1, new TypeToken<ResponseResult<List<ActivityBean>>>() {}.getType());
        // Recommendations are fetched only with the first page, so loading later pages does not
        // reload the carousel; a fresh RequestParams keeps the paging fields out of this request.
        if(mCurrentPage == 1) {
            paramMap=new RequestParams();
            paramMap.put("type",1);
            requestGet(UrlPath.HTTP_STUDY_RECOMMEND, REQUEST2, new TypeToken<ResponseResult<List<StudyRecomment>>>() {}.getType());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case REQUEST2:
                ResponseResult result = (ResponseResult) msg.obj;
                // A failed recommendation reply ends handling here, and the base handler is
                // skipped.
                if (!handleResult(result)) {
                    return false;
                }
                List<StudyRecomment> rData = (List<StudyRecomment>) result.getResult();
                recommendNewList.clear();
                recommendNewList.addAll(rData);
                slideShowView.notifyDataSetChanged(recommendNewList);

                break;
        }
        // Every other message, and REQUEST2 after success, goes on to the base handler, which
        // deals with the activity-list reply.
        return super.handleMessage(msg);
    }


    // 轮播图监听事件
    public class ThisPageOnListener implements PicCarouselView.MyPageOnClickListener {

        @Override
        public void click(int index) {
            Intent intent = new Intent(getActivity(), WebViewDetail.class);
            // The carousel's index is used directly on recommendNewList, so it must match the list
            // last passed to notifyDataSetChanged.
            intent.putExtra("urlpath",recommendNewList.get(index).getPicURL());
            ActivityManager.getManager().goTo(getActivity(), intent);
        }
    }

}
