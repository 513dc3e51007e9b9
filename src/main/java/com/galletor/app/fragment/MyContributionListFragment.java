/*
 * Shows the user's credit records as a paged list fetched by GET. A header row above the list
 * shows the stored user's credit score. The inflater is saved in onCreateView because
 * onViewCreated needs it to build the header after the base class has created the list.
 */
package com.galletor.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.adapter.ContributionAdapter;
import com.galletor.app.base.BaseListFragment;
import com.galletor.app.bean.SignUp;
import com.galletor.app.bean.UserInfo;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;

import java.util.List;

public class MyContributionListFragment extends BaseListFragment<SignUp> {

    /**
     * Saved so initView can inflate the header during onViewCreated, which does not receive an
     * inflater.
     */
    LayoutInflater inflater;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(inflater);
        setListener();
    }

    @Override
    protected ContributionAdapter getListAdapter() {
        isNormalList = false;
        return new ContributionAdapter();
    }

    TextView scoreTv;
    public void initView(LayoutInflater inflater) {
        // With a null parent, any layout_ attributes on the header's root are not applied.
        View headerView = inflater.inflate(R.layout.contribution_head_view, null);
        scoreTv = (TextView) headerView.findViewById(R.id.score_tv);
        // Reads the locally stored user info. For example, a credit of 120 is shown as "120分".
        UserInfo userInfo = UserInfoDao.instance(context).getUserInfoFromStr();
        scoreTv.setText(userInfo.getCredit() + "分");
        // The header is added to the inner ListView, so it takes position 0 and item positions
        // there shift by one.
        mListView.getRefreshableView().addHeaderView(headerView);
        mListView.getRefreshableView().setDividerHeight(1);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void sendRequestData() {
        paramMap = new RequestParams();
        // Paging values come from the base list class.
        paramMap.put("pageNo", mCurrentPage);
        paramMap.put("pageSize", getPageSize());
        requestGet(UrlPath.HTTP_FINDCREDIT, REQUEST1,
                new TypeToken<ResponseResult<List<SignUp>>>() {}.getType());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
