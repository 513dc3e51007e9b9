/*
 * Shows a confirm-order screen for one PricePackage, lets the user change the quantity and pick a
 * coupon, keeps the displayed total in step, and submits the order. onCreate reads the package
 * from the arguments, and onCreateView injects the views, fills them (initView) and wires
 * listeners. Quantity changes and the coupon result from onActivityResult both mutate shared state
 * (pricePackage's count, ticket) and then call setCount. Tapping pay posts the order; the response
 * arrives in handleMessage and then handSubmitOrder, which opens either the pay-success page or
 * PayActivity and finishes the host activity.
 */
package com.galletor.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.activity.PayActivity;
import com.galletor.app.base.BaseFragment;
import com.galletor.app.bean.Order;
import com.galletor.app.bean.OrderSignUp;
import com.galletor.app.bean.PricePackage;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.bean.Ticket;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.ActivityManager;
import com.galletor.app.utils.ImageLoaderUtil;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.utils.UIHelper;
import com.galletor.app.view.CommonItemView;
import com.galletor.app.view.SelectCountView;

/**
 * 确认订单
 */
public class ConfirmOrderFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Argument key under which the caller must put a serialized PricePackage; onCreate reads it.
     */
    public static String BEANKEY = "beanKey";
    @InjectView(R.id.price_iv)
    ImageView priceIv;
    @InjectView(R.id.title_tv)
    TextView titleTv;
    @InjectView(R.id.price_desc_tv)
    TextView priceDescTv;
    @InjectView(R.id.count_tv)
    TextView countTv;
    @InjectView(R.id.select_cv)
    SelectCountView selectCv;
    @InjectView(R.id.user_quan_civ)
    CommonItemView userQuanCiv;
    @InjectView(R.id.price_tv)
    TextView priceTv;

    @InjectView(R.id.to_pay_tv)
    TextView toPayTv;

    /**
     * Set only from the arguments in onCreate; initView and every price calculation dereference
     * it, so the fragment needs it to be present.
     */
    private PricePackage pricePackage;
    /**
     * Coupon chosen on the coupon page; while null no discount is applied and no ticketId is sent.
     */
    private Ticket ticket;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            pricePackage = (PricePackage) b.getSerializable(BEANKEY);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_confirm_order, container, false);
        mInflater = inflater;
        context = getActivity();

        ButterKnife.inject(this, v);

        initView();
        setListener();
        return v;
    }


    /**
     * Chooses vipPrice over price in initView, setCount and getCount; it is assigned at the top of
     * initView, before the first setCount call.
     */
    boolean isVip = false;

    public void initView() {
        // A vip value of exactly 1 means VIP; any other value uses the normal price.
        if (UserInfoDao.instance(context).getUserInfoFromStr().getVip() == 1)
            isVip = true;
        else
            isVip = false;
        ImageLoaderUtil.loadImage(pricePackage.getPriceImg(), priceIv);
        titleTv.setText(pricePackage.getActName());

        // Runs after isVip is known, so the first total shown already uses the right unit price.
        setCount();
        // Starts the counter at the package's stored count so the widget and pricePackage agree.
        selectCv.setNumber(pricePackage.getCount());

        if (isVip) {
            priceDescTv.setText("套餐选择:￥" + pricePackage.getVipPrice() + " , " + pricePackage.getName());
        } else {
            priceDescTv.setText("套餐选择:￥" + pricePackage.getPrice() + " , " + pricePackage.getName());

        }

    }

    protected void submitData() {
        showDialog("提交订单中...");
        paramMap = new RequestParams();
        paramMap.put("id", pricePackage.getActId());
        paramMap.put("priceId", pricePackage.getId());
        paramMap.put("buyNo", pricePackage.getCount());
        // The coupon id is sent only once a ticket has been picked, so the server sees the same
        // discount as the screen.
        if (ticket != null) {
            paramMap.put("ticketId", ticket.getId());//优惠券
        }
        // Request code 1 routes the response through handleMessage to handSubmitOrder.
        requestPost(UrlPath.HTTP_CREATEACTORDER, REQUEST1, new TypeToken<ResponseResult<Order>>() {
        }.getType());
    }

    @Override
    public void setListener() {
        toPayTv.setOnClickListener(this);
        userQuanCiv.setOnClickListener(this);
        // Both callbacks store the new quantity in pricePackage and redraw the total, so
        // submitData and handSubmitOrder read the latest count.
        selectCv.setListener(new SelectCountView.RoomChangeListener() {
            @Override
            public void roomSub(int roomNo) {
                pricePackage.setCount(roomNo);
                setCount();
            }

            @Override
            public void roomAdd(int roomNo) {
                pricePackage.setCount(roomNo);
                setCount();

            }
        });
    }


    /**
     * Shows the quantity and the total. The total is count × unit price, minus the coupon's money
     * and floored at 0. For example, price 50, count 3 and coupon 20 show "130.0"; a coupon of 200
     * gives −50, which is clamped to "0.0".
     */
    public void setCount() {
        double price = 0;
        if (isVip) {
            price = pricePackage.getVipPrice();
        } else {
            price = pricePackage.getPrice();
        }
        countTv.setText("x" + pricePackage.getCount());
        priceTv.setText(pricePackage.getCount() * price + "");
        if (ticket != null) {
            double priceCount = pricePackage.getCount() * price - ticket.getMoney();
            if (priceCount < 0) {
                priceCount = 0;
            }
            priceTv.setText(priceCount + "");
        }
    }

    /**
     * Returns the same payable total that setCount displays (count × VIP or normal price, minus
     * the coupon, floored at 0), and also writes countTv and priceTv on the way.
     */
    public double getCount() {
        double price = 0;
        if (isVip) {
            price = pricePackage.getVipPrice();
        } else {
            price = pricePackage.getPrice();
        }


        double count = price * pricePackage.getCount();

        countTv.setText("x" + pricePackage.getCount());
        priceTv.setText(pricePackage.getCount() * price + "");
        if (ticket != null) {
            double priceCount = pricePackage.getCount() * price - ticket.getMoney();
            if (priceCount < 0) {
                priceCount = 0;
            }
            count = priceCount;
        }
        return count;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the injected views through the generated reset.
        ButterKnife.reset(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the coupon list for a result with request code 1, which onActivityResult
            // matches. BUNDLE_SHOW_TITLE false goes to that page.
            case R.id.user_quan_civ:
                Bundle b = new Bundle();
                b.putSerializable("BUNDLE_SHOW_TITLE", false);
                UIHelper.showSimpleBackForResult(this, 1, SimpleBackPage.MY_TRAVELCOUPONS, b);
                break;
            // Paying submits the order first; navigation happens only when the response is
            // handled.
            case R.id.to_pay_tv:
                submitData();
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case REQUEST1:
                handSubmitOrder(msg);
                break;
            default:
                break;
        }


        // Returns false for every message, including the handled order response.
        return false;
    }

    /**
     * Runs only when handleResult accepts the response. It builds the OrderSignUp from the server
     * order's id and code plus local package data. The unit price is set from getPrice() while the
     * total comes from getCount().
     */
    private void handSubmitOrder(Message msg) {
        ResponseResult resultBean = (ResponseResult) msg.obj;
        if (handleResult(resultBean)) {
            Order orderNet = (Order) resultBean.getResult();
            ToastUtil.show(context, "提交成功");
            //支付
            OrderSignUp orderSignUp = new OrderSignUp();
            orderSignUp.setCount(pricePackage.getCount());
            orderSignUp.setPrice(pricePackage.getPrice());
            orderSignUp.setActId(pricePackage.getActId());
            orderSignUp.setOrderId(orderNet.getId());
            orderSignUp.setOrderCode(orderNet.getOrderCode());
            orderSignUp.setTotalPrice(getCount());

            //有优惠券,减免到钱为0,直接支付成功
            if (getCount() == 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderSignUp", orderSignUp);
                UIHelper.showSimpleBack(context, SimpleBackPage.PAY_SUCCESS, bundle);

            } else {//没有减免完
                Intent goToIntent = new Intent(getActivity(), PayActivity.class);
                // Pay type 1 is set only on the path that leads to PayActivity.
                orderSignUp.setPayType(1);
                goToIntent.putExtra("orderSignUp", orderSignUp);
                ActivityManager.getManager().goTo(getActivity(), goToIntent);

            }
            // Finishes the host activity on both paths, so going back does not return to an
            // already submitted order.
            getActivity().finish();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {


        // Only successful results are used; request 1 is the coupon page, which returns a Ticket
        // under "item".
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (intent != null) {
                        ticket = (Ticket) intent.getSerializableExtra("item");

                        // Shows the coupon name and its amount, then recomputes the total with the
                        // discount applied.
                        userQuanCiv.setItemContent(ticket.getTicketName()+" 减免"+ticket.getMoney());
                        setCount();

                    }
                    break;

                default:
                    break;
            }

        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

}
