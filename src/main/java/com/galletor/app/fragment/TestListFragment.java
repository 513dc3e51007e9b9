/*
 * Lists TestList recommendation entries loaded by one request, whose base address comes from the
 * galletor.server system property or a fixed default; it adds no listeners and no click handling.
 */
package com.galletor.app.fragment;

import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.galletor.app.adapter.TestListAdapter;
import com.galletor.app.base.BaseListFragment;
import com.galletor.app.bean.TestList;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.ResponseResultList;

public class TestListFragment extends BaseListFragment<TestList> {
    @Override
    protected TestListAdapter getListAdapter() {
        return new TestListAdapter();
    }

    @Override
    public void initView(View view) {
        super.initView(view);

    }

    @Override
    public void setListener() {
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void sendRequestData() {
        // The reply is parsed as a ResponseResult wrapping a ResponseResultList of TestList, not
        // as a bare list.
        requestGet(System.getProperty("galletor.server", "http://203.0.113.10:8080/") + "HealthManager_web/homepage/recommend/getRecommend.do", REQUEST1,
                new TypeToken<ResponseResult<ResponseResultList<TestList>>>() {
                }.getType());
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
