/*
 * Shows the paged list of QiYou items in a BaseListFragment and opens an item's detail page on
 * click. It also lets a logged-in user start ApplyQiyouActivity from the title bar. The right
 * title button first checks login, then fetches the VIP price. The REQUEST3 reply launches the
 * activity with that price before the base class sees the message.
 */
package com.galletor.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.activity.ApplyQiyouActivity;
import com.galletor.app.activity.LoginActivity;
import com.galletor.app.adapter.FriendListAdapter;
import com.galletor.app.base.BaseListFragment;
import com.galletor.app.bean.QiYou;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.bean.VipPrice;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.ActivityManager;
import com.galletor.app.utils.UIHelper;

import java.util.List;

public class FriendFragment extends BaseListFragment<QiYou> {
    public static FriendFragment newInstance() {
        return new FriendFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setListener();
    }

    @Override
    protected FriendListAdapter getListAdapter() {
        // Sets up the title bar while the base fragment asks for its adapter, and makes this
        // fragment the title's listener, so rightBut clicks land in onClick.
        isNormalList = false;
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitle("齐友");
        titleView.setRightButTx("成为铁杆齐友");
        titleView.setBackButtonShow(false);
        titleView.setListener(this);
        return new FriendListAdapter();
    }

    @Override
    public void setListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("BUNDLE_SHOW_TITLE", false);
                // The item at position p is read at p - 1 in the adapter, so position 1 opens the
                // first item. The userId key is the one FriendDetailFragment reads in onCreate.
                bundle.putString("userId", mAdapter.getItem(position - 1).getId());
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.FRIEND_DETAIL, bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightBut:
                Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                if (!UserInfoDao.instance(context).isUserLoginIn()) {
                    // Logged-out users go to login with request code 2 instead of fetching the
                    // price.
                    ActivityManager.getManager().goToFragment(this, loginIntent, 2);
                } else {
                    getVipPrice();
                }
                break;
        }
    }

    private void getVipPrice() {
        showDialog("获取价格中...");
        paramMap = new RequestParams();
        // The price request carries no parameters. Its reply is told apart from list replies by
        // REQUEST3.
        requestGet(UrlPath.HTTP_GETVIPPRICE, REQUEST3, new TypeToken<ResponseResult<VipPrice>>() {
        }.getType());

    }

    @Override
    protected void sendRequestData() {
        // The divider height is set again on every page request.
        mListView.getRefreshableView().setDividerHeight(5);
        paramMap = new RequestParams();
        // mCurrentPage and getPageSize come from the base list fragment, which drives the paging.
        paramMap.put("pageNo", mCurrentPage);
        paramMap.put("pageSize", getPageSize());
        requestGet(UrlPath.HTTP_QIYOU_LIST, REQUEST1, new TypeToken<ResponseResult<List<QiYou>>>() {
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
                ResponseResult rsVipPrice = (ResponseResult) msg.obj;
                // A failed price reply returns false without reaching the base handler.
                if (!handleResult(rsVipPrice)) return false;
                VipPrice bean = (VipPrice) rsVipPrice.getResult();
                Intent intent = new Intent(getActivity(), ApplyQiyouActivity.class);
                intent.putExtra("vipPrice", bean);
                ActivityManager.getManager().goTo(getActivity(), intent);
                // 继续交给父类处理
            default:
                return super.handleMessage(msg);

        }
    }

}
