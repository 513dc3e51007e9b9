/*
 * Shows the price of a VIP application and creates the order that the payment screen then settles.
 * initData takes a VipPrice from the launching intent and picks its VIP or regular price from the
 * stored user's vip flag. The pay button posts a create-order request, and the REQUEST1 reply is
 * turned into an OrderSignUp handed to PayActivity before this screen closes. onDestroy detaches
 * the decorative images.
 */
package com.galletor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.base.BaseActivity;
import com.galletor.app.bean.Order;
import com.galletor.app.bean.OrderSignUp;
import com.galletor.app.bean.VipPrice;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.ActivityManager;
import com.galletor.app.utils.ToastUtil;

public class ApplyQiyouActivity extends BaseActivity {


    @InjectView(R.id.pay_btn)
    Button payBtn;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.price_tv)
    TextView priceTv;
    @InjectView(R.id.night)
    ImageView night;
    @InjectView(R.id.vip_right_iv)
    ImageView vipRightIv;
    @InjectView(R.id.use_icy_iv)
    ImageView useIcyIv;
    @InjectView(R.id.use_service_iv)
    ImageView useServiceIv;
    @InjectView(R.id.use_gift_iv)
    ImageView useGiftIv;
    @InjectView(R.id.use_party_iv)
    ImageView usePartyIv;
    @InjectView(R.id.vip_task_iv)
    ImageView vipTaskIv;
    @InjectView(R.id.use_pay_iv)
    ImageView usePayIv;
    /**
     * Set in initData and read again in handleMessage for the list price, so it has to stay set
     * until the reply arrives.
     */
    VipPrice vipPrice;
    /**
     * Amount the user pays, chosen once in initData.
     */
    double price;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_qiyou;
    }

    @Override
    public void initView() {



    }

    @Override
    public void initData() {
        // Requires the launching intent to carry a VipPrice under "vipPrice"; without it the next
        // lines dereference null.
        vipPrice= (VipPrice) getIntent().getSerializableExtra("vipPrice");
        // Only a vip value of exactly 1 gets the reduced price; any other value pays the regular
        // one.
        if (UserInfoDao.instance(context).getUserInfoFromStr().getVip()==1){
            price=vipPrice.getVipPrice();
        }else {
            price=vipPrice.getPrice();
        }
        // Concatenation with an empty string shows the double as Java prints it, e.g. 80.0 for 80.
        priceTv.setText(price+"");
    }

    @Override
    public void setListener() {
        payBtn.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.iv_back:
                finish();
                break;

            case R.id.pay_btn:
                createVipOrder();

                break;
        }

    }

    private void createVipOrder() {
        showDialog("请求中...");

            // Starts from a fresh, empty params object, so no value left from an earlier request
            // remains in it.
            params=new RequestParams();
        // The TypeToken gives the reply type ResponseResult<Order>, the same type handleMessage
        // casts to when the REQUEST1 message arrives.
        requestPost(UrlPath.HTTP_CREATE_VIPORDER,REQUEST1,new TypeToken<ResponseResult<Order>>(){}.getType());


    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){

            case REQUEST1:

                ResponseResult<Order> result= (ResponseResult<Order>) msg.obj;
                // handleResult decides whether the reply counts as success; on failure nothing
                // here changes and the screen stays open.
                if (handleResult(result)){

                    Order order=result.getResult();

                    ToastUtil.show(context,"提交成功");

                    OrderSignUp orderSignUp=new OrderSignUp();
                    // price receives the regular price while totalPrice receives the amount chosen
                    // in initData: for a vip user with price 100 and vipPrice 80, the sign-up
                    // carries 100 and 80.
                    orderSignUp.setPrice(vipPrice.getPrice());
                    orderSignUp.setOrderId(order.getId());
                    orderSignUp.setOrderCode(order.getOrderCode());
                    orderSignUp.setPayType(2);
                    orderSignUp.setTotalPrice(price);


                    Intent intent = new Intent(this, PayActivity.class);
                    intent.putExtra("orderSignUp", orderSignUp);

                    // Finishing after starting PayActivity removes this screen from the back
                    // stack, so Back from payment does not return here.
                    ActivityManager.getManager().goTo(ApplyQiyouActivity.this, intent);
                    finish();

                }
                break;
        }
        // Always returns false, as each branch only reacts to the message.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through the generated ApplyQiyouActivity$$ViewInjector.
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {

        // Detaches the decorative images before the activity goes away.
        destoryBit(night);
        destoryBit(vipRightIv);
        destoryBit(vipTaskIv);
        destoryBit(useIcyIv);
        destoryBit(useGiftIv);
        destoryBit(useServiceIv);
        destoryBit(usePartyIv);
        destoryBit(usePayIv);

        // Only a hint to the VM after the images are detached.
        System.gc();
        super.onDestroy();
    }


    /**
     * 释放多占内存
     *
     * @param view
     */
    public  void destoryBit(ImageView view) {
        // The bitmap is not recycled: a resource drawable's bitmap is cached and shared with every
        // other view that shows the same image, so only this view lets go of it.
        if (view != null&& view.getDrawable()!=null) {
            view.setImageDrawable(null);
        }
    }


}
