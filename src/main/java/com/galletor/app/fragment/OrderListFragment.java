/*
 * Shows a paged list of orders filtered by the status passed to newInstance, and turns each row
 * button into an action. Refund, sign-up info and score open result pages, pay opens the payment
 * screen, share fetches share info, and cancel asks for confirmation before posting. Requests go
 * out with a request code, and their replies come back to handleMessage under that code; result
 * pages come back to onActivityResult under codes 1 to 3. Every row action first stores its
 * position in postionOper, and the later reply or result uses it to find the row to remove or
 * update, so only one pending action is tracked at a time.
 */
package com.galletor.app.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.activity.PayActivity;
import com.galletor.app.adapter.OrderListAdapter;
import com.galletor.app.base.BaseListFragment;
import com.galletor.app.bean.Order;
import com.galletor.app.bean.OrderSignUp;
import com.galletor.app.bean.ShareOrder;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.ActivityManager;
import com.galletor.app.utils.ShareUtil;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.utils.UIHelper;
import com.galletor.app.view.InquiryDialog;

import java.util.List;

public class OrderListFragment extends BaseListFragment<Order> {
    /**
     * Order status filter, read from the arguments in onCreate and sent as statusString with every
     * page request; it stays 0 when no argument is given.
     */
    int status;
    /**
     * Row position of the latest row action, read back when its reply or result page returns; a
     * newer action overwrites it.
     */
    int postionOper;
    /** The order shared when the share info arrives; its row is already gone after a review. */
    Order shareOrder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null && bundle.containsKey("status")) {
            status = bundle.getInt("status");
        }
    }

    /**
     * Keeps the status in the arguments bundle so it survives recreation of the fragment and is
     * read again in onCreate.
     */
    public static OrderListFragment newInstance(int status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected OrderListAdapter getListAdapter() {
        OrderListAdapter adapter = new OrderListAdapter();
        adapter.setOrderOperInterface(new OrderListAdapter.OrderOperInterface() {

            @Override
            public void tuikuanOrder(int positon) {
                postionOper = positon;
                Bundle arsg = new Bundle();
                arsg.putString("orderCode", mAdapter.getItem(positon).getOrderCode());
                // Request code 1 ties this refund page to the branch in onActivityResult that
                // removes the row once result data comes back.
                UIHelper.showSimpleBackForResult(OrderListFragment.this, 1, SimpleBackPage.REFUND, arsg);
            }

            @Override
            public void signFormInfo(int positon) {
                postionOper = positon;
                Order order = mAdapter.getItem(positon);
                // Total quantity across all detail rows; for example, detail counts 2 and 3 give
                // 5.
                int count = 0;
                for (int i = 0; i < order.getDetailList().size(); i++) {
                    count += order.getDetailList().get(i).getCount();
                }
                OrderSignUp orderSignUp = new OrderSignUp();
                orderSignUp.setOrderCode(order.getOrderCode());
                orderSignUp.setOrderId(order.getId());
                orderSignUp.setCount(order.getDetailList().size());
                // The act id comes from the first detail row, so the order needs at least one
                // detail, and an empty list throws here.
                orderSignUp.setActId(order.getDetailList().get(0).getId());
                orderSignUp.setIsFromOrderList(true);
                // The summed quantity replaces the detail-row count set above, so the page
                // receives 5 in the example.
                orderSignUp.setCount(count);

                Bundle arsg = new Bundle();
                arsg.putSerializable("orderSignUp", orderSignUp);
                // Request code 2 returns to onActivityResult, which gives this row status 13 when
                // data comes back.
                UIHelper.showSimpleBackForResult(OrderListFragment.this, 2, SimpleBackPage.PAY_SUCCESS, arsg);
            }

            @Override
            public void share(int positon) {
                postionOper = positon;
                shareOrder = mAdapter.getItem(positon);
                // Only fetches share info. The order is picked up again through shareOrder when
                // message 3 arrives.
                OrderListFragment.this.share();
            }

            @Override
            public void score(int positon) {
                postionOper = positon;
                shareOrder = mAdapter.getItem(positon);
                Bundle arsg = new Bundle();
                arsg.putSerializable("order", shareOrder);
                // Request code 3 returns to onActivityResult, which removes the reviewed row and
                // starts a share when the page asks for one.
                UIHelper.showSimpleBackForResult(OrderListFragment.this, 3, SimpleBackPage.SCORE, arsg);
            }

            @Override
            public void pay(int positon) {
                postionOper = positon;
                Order order = mAdapter.getItem(positon);
                int count = 0;
                for (int i = 0; i < order.getDetailList().size(); i++) {
                    count += order.getDetailList().get(i).getCount();
                }
                OrderSignUp orderSignUp = new OrderSignUp();
                // Price and total price both take the order total.
                orderSignUp.setPrice(order.getTotal());
                orderSignUp.setTotalPrice(order.getTotal());
                orderSignUp.setOrderId(order.getId());
                orderSignUp.setOrderCode(order.getOrderCode());
                orderSignUp.setActId(order.getDetailList().get(0).getId());
                orderSignUp.setPayType(1);
                orderSignUp.setCount(count);
                Intent intent = new Intent(getActivity(), PayActivity.class);
                orderSignUp.setPayType(1);
                intent.putExtra("orderSignUp", orderSignUp);
                ActivityManager.getManager().goTo(getActivity(), intent);
            }

            @Override
            public void cancelOrder(int positon) {
                postionOper = positon;
                cancelOrderOper(positon);
            }
        });
        return adapter;
    }

    private void share() {
        // A fresh paramMap carries no parameters, so nothing from an earlier request is sent with
        // the share request.
        paramMap = new RequestParams();
        requestGet(UrlPath.HTTP_GETSHARE, REQUEST3, new TypeToken<ResponseResult<ShareOrder>>() {
        }.getType());
    }

    /**
     * Shows a confirm dialog, and only the positive button posts the cancel request; its REQUEST2
     * reply removes the row at postionOper.
     */
    private void cancelOrderOper(final int positon) {

        new InquiryDialog.Builder(getActivity()).setTitle(R.string.order_cancel).setMessage(R.string.order_cancel)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showDialog("取消中..");
                        paramMap = new RequestParams();
                        // The order code is read when the user confirms, from the row at the
                        // position captured when the dialog opened.
                        paramMap.put("orderCode", mAdapter.getItem(positon).getOrderCode());
                        requestPost(UrlPath.HTTP_DELINFOBYCODE, REQUEST2, new TypeToken<ResponseResult<String>>() {
                        }.getType());
                    }
                }).create().show();

    }

    @Override
    public void setListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle arg = new Bundle();
                // The click position is one ahead of the adapter index because one row sits before
                // the data, so position - 1 picks the clicked order.
                arg.putSerializable("orderCode", mAdapter.getItem(position - 1).getOrderCode());
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.ORDER_DETAIL, arg);
            }
        });
        // Sets a 10-pixel gap between the rows of the inner list view.
        mListView.getRefreshableView().setDividerHeight(10);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void sendRequestData() {
        paramMap = new RequestParams();
        // Paging uses the base class's current page and page size; the REQUEST1 reply is left to
        // the base handleMessage.
        paramMap.put("pageNo", mCurrentPage);
        paramMap.put("pageSize", getPageSize());
        paramMap.put("statusString", status);
        requestGet(UrlPath.HTTP_ORDER_LIST, REQUEST1, new TypeToken<ResponseResult<List<Order>>>() {
        }.getType());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A failed reply returns false at once and skips the base handler, while a successful one
        // falls through to it after the local work.
        switch (msg.what) {
            case REQUEST2:
                ResponseResult result = (ResponseResult) msg.obj;
                if (handleResult(result)) {
                    ToastUtil.show(context, "取消成功");
                    // Removes the row recorded when the cancel action started.
                    mAdapter.removeItem(mAdapter.getItem(postionOper));
                } else {
                    return false;
                }
                break;
            case REQUEST3:
                ResponseResult shareResult = (ResponseResult) msg.obj;
                if (handleResult(shareResult)) {
                    ShareOrder shareActInfo = (ShareOrder) shareResult.getResult();
                    // Both activityId and id take the activity id of the order saved in
                    // shareOrder, and type is fixed to "1".
                    shareActInfo.setActivityId(shareOrder.getActivityId());
                    shareActInfo.setId(shareOrder.getActivityId());
                    shareActInfo.setType("1");
                    /**
                     * 放入uid
                     */
                    shareActInfo.setLink(shareActInfo.getLink().replace("ACTIVITY_ID", shareActInfo.getActivityId()).replace("SHARE_USER_ID",
                            UserInfoDao.instance(context).getUserInfoFromStr().getId()));
                    ShareUtil.doShare(context.getApplicationContext(), shareActInfo);
                } else {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes match those used in getListAdapter: 1 is refund, 2 is sign-up info and 3
        // is score. When data is null, the list is left as it is.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    mAdapter.removeItem(mAdapter.getItem(postionOper));
                }
                break;
            case 2:
                if (data != null) {
                    // Changes the row's status in place and redraws it, without reloading the
                    // list.
                    mAdapter.getItem(postionOper).setStatus(13);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                if (data != null) {
                    mAdapter.removeItem(mAdapter.getItem(postionOper));
                    mAdapter.notifyDataSetChanged();
                }
                // A share starts only when data exists and carries isShare set to true; the
                // REQUEST3 branch then builds the share from shareOrder.
                boolean isShare = data != null && data.getBooleanExtra("isShare", false);
                if (isShare) {
                    share();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
