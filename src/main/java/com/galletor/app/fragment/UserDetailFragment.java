/*
 * Shows the signed-in user's profile for editing and posts the changes to the server. initView
 * fills the input views, radio buttons and card-type label from the stored UserInfo and the cached
 * card-type list. onClick handles the avatar, card-type, birthday and save taps, and submitData
 * builds the form request from what the views hold at that moment. The chosen card type is kept in
 * the cardType field and the picked avatar path in the inherited pics list. When the REQUEST1
 * reply is accepted by handleResult, the hosting activity finishes with RESULT_OK.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.adapter.CardTypeAdapter;
import com.galletor.app.base.BasePicUploadFragment;
import com.galletor.app.bean.CardType;
import com.galletor.app.bean.UserInfo;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.ImageLoaderUtil;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.view.CircleImageView;
import com.galletor.app.view.CommonItemView;
import com.galletor.app.view.CommonRuleInputView;
import com.galletor.app.view.MessageDialog;
import com.galletor.app.view.choose.DateChooserWidget;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UserDetailFragment extends BasePicUploadFragment {
    @InjectView(R.id.line1)
    View line1;
    @InjectView(R.id.user_icon_iv)
    CircleImageView userIconIv;
    @InjectView(R.id.more_iv)
    ImageView moreIv;
    @InjectView(R.id.user_icon_layout)
    LinearLayout userIconLayout;
    @InjectView(R.id.item_line)
    View itemLine;
    @InjectView(R.id.nick_name_civ)
    CommonRuleInputView nickNameCiv;
    @InjectView(R.id.true_name_civ)
    CommonRuleInputView trueNameCiv;
    @InjectView(R.id.idcard_civ)
    CommonRuleInputView idcardCiv;
    @InjectView(R.id.tab_menu_rg)
    RadioGroup tabMenuRg;
    @InjectView(R.id.connect_civ)
    CommonRuleInputView connectCiv;
    @InjectView(R.id.connect_tel_civ)
    CommonRuleInputView connectTelCiv;
    @InjectView(R.id.phone_civ)
    CommonRuleInputView phoneCiv;
    @InjectView(R.id.email_civ)
    CommonRuleInputView emailCiv;
    @InjectView(R.id.weixin_civ)
    CommonRuleInputView weixinCiv;
    @InjectView(R.id.qq_civ)
    CommonRuleInputView qqCiv;
    @InjectView(R.id.address_civ)
    CommonRuleInputView addressCiv;
    @InjectView(R.id.birthday_civ)
    CommonRuleInputView birthdayCiv;
    @InjectView(R.id.signature_civ)
    CommonRuleInputView signatureCiv;
    @InjectView(R.id.save_btn)
    Button saveBtn;

    @InjectView(R.id.male_rb)
    RadioButton maleRb;
    @InjectView(R.id.female_rb)
    RadioButton femaleRb;

    /**
     * Loaded once in initView, then read again by submitData for the user id.
     */
    UserInfo userInfo;


    @InjectView(R.id.cardtype_cv)
    CommonItemView cardtypeCv;


    private CardTypeAdapter cardTypeAdapter;
    /**
     * The same list feeds cardTypeAdapter and is indexed by position in the dialog callback, so
     * the adapter rows and list positions must stay in step.
     */
    private List<CardType> cardTypeList;
    String cardType;//保存cardtype的同时需要传值给后台cardType
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_user_detail,container,false);
        // context is set before initView, which uses it to reach UserInfoDao, and inject must come
        // before initView and setListener because both dereference the injected fields.
        context=getActivity();
        ButterKnife.inject(this, view);
        initView(view);
        setListener();
        return view;
    }


    @Override
    public void initView(View view) {
        cover=view.findViewById(R.id.cover);
        // Each CommonRuleInputView below is seeded with one property of this stored UserInfo.
        userInfo= UserInfoDao.instance(context).getUserInfoFromStr();
        ImageLoaderUtil.loadUserImage(userInfo.getHeadPic(), userIconIv);

        nickNameCiv.setItemContent(userInfo.getUserName());
        trueNameCiv.setItemContent(userInfo.getRealName());
        idcardCiv.setItemContent(userInfo.getCardNo());
        phoneCiv.setItemContent(userInfo.getPhone());
        emailCiv.setItemContent(userInfo.getEmail());
        weixinCiv.setItemContent(userInfo.getWeixin());
        qqCiv.setItemContent(userInfo.getQq());
        addressCiv.setItemContent(userInfo.getAdderss());
        birthdayCiv.setItemContent(userInfo.getBirthday());
        signatureCiv.setItemContent(userInfo.getRemark());
        // The birthday text cannot be typed into, so its value changes only through the date
        // picker opened from the birthday_civ click.
        birthdayCiv.getEditText().setEnabled(false);


        cover=view.findViewById(R.id.cover);

        // Any sex value other than "1" checks femaleRb, and submitData maps the buttons back to 1
        // or 2.
        if(userInfo.getSex().equals("1")){
            maleRb.setChecked(true);
        }else{
            femaleRb.setChecked(true);
        }

        /** 头像只能上传一张 **/
        MAX_COUNT=1;
        //证件信息
        cardTypeList=UserInfoDao.instance(getActivity()).getUseCardTypeJson();
        cardTypeAdapter=new CardTypeAdapter();
        cardTypeAdapter.addData(cardTypeList);
        // Sets the label to the name of the entry whose value equals the stored card type. With no
        // match the label stays as the layout left it, and with several matches the last one wins.
        if(StringUtil.isListNoNull(cardTypeList)){
            for(CardType cardType:cardTypeList){
                if(cardType.getValue().equals(userInfo.getCardType())){
                    cardtypeCv.setTvTagText(cardType.getName());
                }
            }
        }
        // Seeded from UserInfo so that saving without opening the dialog resends the current type.
        cardType=userInfo.getCardType();

    }

    @Override
    public void setListener() {
        // All four views report to this fragment's onClick, which dispatches on view id.
        saveBtn.setOnClickListener(this);
        userIconLayout.setOnClickListener(this);
        birthdayCiv.setOnClickListener(this);
        cardtypeCv.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the injected fields are null until onCreateView runs again.
        ButterKnife.reset(this);
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case REQUEST1:
                ResponseResult result = (ResponseResult) msg.obj;
                // handleResult decides success; when it rejects the reply nothing here runs, so
                // the screen stays open.
                if (handleResult(result)) {
                    ToastUtil.show(context, "修改成功");
                    // The activity's own launch intent is returned with isUpdate set to true.
                    Intent intent=getActivity().getIntent();
                    intent.putExtra("isUpdate",true);
                    getActivity().setResult(Activity.RESULT_OK,intent);
                    getActivity().finish();
                }
                break;

            default:
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
           switch(v.getId()){

               case R.id.user_icon_layout://头像上传
                   beforeUoload(this);

                   break;

               case R.id.cardtype_cv:        //证件类型选择
                   // A new dialog is built on every tap, sharing cardTypeList and cardTypeAdapter
                   // with this fragment.
                   MessageDialog messageDialog=new MessageDialog(context);
                   messageDialog.getCardTypeListDialog(cardTypeList,cardTypeAdapter);

                   // 监听
                   messageDialog.setMyDialogListener(new MessageDialog.MyDialogListener() {
                       @Override
                       public void DialogListene_btn_1(int positon) {
                           // positon indexes cardTypeList directly; tapping the second row, for
                           // example, takes both the label and cardType from cardTypeList.get(1).
                           cardtypeCv.setTvTagText(cardTypeList.get(positon).getName());
                           cardType=cardTypeList.get(positon).getValue();
                       }


                   });
                   break;

               case R.id.birthday_civ:        //选择时间
                   Calendar startTime=Calendar.getInstance();  //选择开始时间
                   Calendar endTime=Calendar.getInstance();    //结束时间

                   // The picker gets a range from 100 years before now up to now, with the current
                   // field text as its starting value.
                   startTime.add(Calendar.YEAR, -100);
                   DateChooserWidget dateChooserWidget = new DateChooserWidget(context,getActivity().getWindow().getDecorView(),"请选择时间",birthdayCiv.getItemContent(),startTime,endTime);
                   dateChooserWidget.setOnDateSetFinishListener(new DateChooserWidget.OnDateSetFinishListener() {

                       @Override
                       public void onDateSetFinish(String date) {
                           birthdayCiv.setItemContent(date) ;
                       }
                   });
                   dateChooserWidget.show();
                   break;

               case R.id.save_btn:        //保存
                   // checkEmpty requires only the real name; every other field may be sent as it
                   // stands.
                   if(checkEmpty()){
                      submitData();
                   }
                   break;
               default:
                   break;

           }

    }


    @Override
    protected void afterPicReturnWithList(ArrayList<String> list_paths) {
        // When isListNoNull accepts the result, earlier picks are cleared and replaced rather than
        // appended, and the first path is previewed in the avatar view.
        if(StringUtil.isListNoNull(list_paths)) {
            pics.clear();
            pics.addAll(list_paths);
            ImageLoaderUtil.loadAlbumImage(pics.get(0),userIconIv);
        }

    }

    @Override
    protected void afterPicReturn() {
        // uploadCont is set to the number of picked paths before the preview is refreshed from the
        // first one.
        uploadCont=pics.size();
        if(StringUtil.isListNoNull(pics)){
            ImageLoaderUtil.loadAlbumImage(pics.get(0),userIconIv);
        }
    }


    /** 提交个人资料修改 */
    private void submitData() {
        showDialog("修改中...");
        // A fresh RequestParams per save keeps values from an earlier attempt out of this request.
        paramMap = new RequestParams();

        paramMap.put("userName",  nickNameCiv.getItemContent());
        paramMap.put("extend.userId", userInfo.getId());
        paramMap.put("extend.realName", trueNameCiv.getItemContent());
        paramMap.put("phone", phoneCiv.getItemContent());
        paramMap.put("extend.papersType", cardType);
        paramMap.put("extend.idNumber",idcardCiv.getItemContent());
        // Sex is sent as 2 when femaleRb is checked and 1 otherwise, mirroring the "1" test in
        // initView.
        if(femaleRb.isChecked()){
            paramMap.put("extend.sex",2);}
        else{paramMap.put("extend.sex",1);}

        paramMap.put("email", emailCiv.getItemContent());
        paramMap.put("extend.qq",  qqCiv.getItemContent());
        paramMap.put("extend.weixin",  weixinCiv.getItemContent());

        paramMap.put("extend.birthdayString",  birthdayCiv.getItemContent());

        paramMap.put("remark", signatureCiv.getItemContent());
        paramMap.put("address",  addressCiv.getItemContent());
        // Only the first picked path is attached as headPicFile. If the file cannot be opened, the
        // exception is printed and the request still goes out without the picture.
        if(StringUtil.isListNoNull(pics)) {
            try {
                paramMap.put("headPicFile", new File(pics.get(0)));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        // The token is appended to the edit-account URL with &token=, and the reply comes back to
        // handleMessage under REQUEST1.
        String url= UrlPath.HTTP_EDITACCOUNT+"&token="+ UserInfoDao.instance(context).getToken();

        requestPost(url, REQUEST1, new TypeToken<ResponseResult<Object>>() {}.getType());
    }

    /**
     * Shows a toast and returns false when StringUtil.isNull judges the real-name field empty;
     * otherwise returns true.
     */
    private boolean checkEmpty(){
         if(StringUtil.isNull(trueNameCiv.getItemContent())) {
             ToastUtil.show(context, "请填写真实姓名");
             return false;
         }
        return true;
    }
}
