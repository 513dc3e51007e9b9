/*
 * Keeps the signed-in user's data in preferences through PrefrencesDataUtil, behind one shared
 * instance. Two parallel records exist. saveUserInfo and getUserInfo use separate keys for id,
 * token, head picture and address. saveUserInfoJson and getUserInfoFromStr keep the whole user as
 * one JSON string, and isUserLoginIn reads only that JSON. Card types are held as a JSON list, and
 * account, alias and the push flag have their own keys. Every string getter falls back to an empty
 * string when nothing is stored.
 */
package com.galletor.app.dao;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galletor.app.bean.CardType;
import com.galletor.app.bean.UserInfo;
import com.galletor.app.http.JsonParseUtils;
import com.galletor.app.utils.PrefrencesDataUtil;
import com.galletor.app.utils.StringUtil;

import java.util.List;

public class UserInfoDao {
    private Context mAppContext;
    private String mUid;
    private String token;
    private PrefrencesDataUtil appData;
    private static UserInfoDao mUserInfo;

    /**
     * Synchronized lazy creation; only the context passed on the first call is used, and contexts
     * passed later are ignored.
     */
    public static synchronized UserInfoDao instance(Context ctx) {
        if (null == mUserInfo) {
            mUserInfo = new UserInfoDao(ctx);
        }
        return mUserInfo;
    }

    private UserInfoDao(Context ctx) {
        appData = new PrefrencesDataUtil(ctx);
    }

    private String KEY_MUID = "key_muid";
    private String KEY_TOKEN = "key_token";
    private String KEY_IMGURL = "key_imgurl";
    private String KEY_ADDRESS_KEY = "key_address_key";
    private String KEY_HOTELNAME = "key_hotelname";
    private String KEY_HOTELCODE = "key_hotelcode";
    private String KEY_SELLERID = "key_sellerid";
    private String KEY_QRCODE = "key_qrcode";
    private String KEY_ROLE = "key_role";
    private String KEY_SELLERNAME = "key_sellername";
    private String KEY_STOREID = "key_storeid";
    private String KEY_USERINFO = "key_userinfo";
    private String KEY_CARDTYPE = "key_cardtype";
    private String KEY_ALIAS = "key_alias";
    private String KEY_ACCOUNT = "key_account";

    public String getUid() {
        return appData.getStrValue(KEY_MUID, "");
    }

    public String getToken() {
        return appData.getStrValue(KEY_TOKEN, "");
    }

    public void saveUserInfo(UserInfo userInfo){
        // Writes only the four separate keys and leaves the JSON record as it is, so isUserLoginIn
        // is not affected by this call.
        appData.putStrValue(KEY_MUID,userInfo.getId());
        appData.putStrValue(KEY_TOKEN,userInfo.getToken());
        appData.putStrValue(KEY_IMGURL,userInfo.getHeadPic());
        appData.putStrValue(KEY_ADDRESS_KEY,userInfo.getAdderss());
    }

    public void saveUserAccount(String phone) {
        appData.putStrValue(KEY_ACCOUNT,phone);
    }

    public String getUserAccount() {
        return appData.getStrValue(KEY_ACCOUNT,"");
    }

    public void saveUserToken(String token) {
        appData.putStrValue(KEY_TOKEN,token);
    }

    public void saveUserAlias(String alias) {
        appData.putStrValue(KEY_ALIAS,alias);
    }

    public String getUserAlias() {
        return appData.getStrValue(KEY_ALIAS,"");
    }

    public void saveUserInfoJson(String json){
        appData.putStrValue(KEY_USERINFO,json);
    }

    public void saveUseCardTypeJson(String json) {
        appData.putStrValue(KEY_CARDTYPE,json);
    }

    public List<CardType> getUseCardTypeJson() {
        String userStr = appData.getStrValue(KEY_CARDTYPE, "");
        Gson gson = new Gson();
        // The TypeToken keeps the List<CardType> element type that erasure would drop; with
        // nothing stored the empty default is parsed, for which Gson returns null.
        return gson.fromJson(userStr, new TypeToken<List<CardType>>(){}.getType());
    }

    public UserInfo getUserInfoFromStr(){
        String userStr = appData.getStrValue(KEY_USERINFO, "");
        return JsonParseUtils.getBean(userStr, UserInfo.class);
    }

    public boolean isUserLoginIn() {
        String userStr = appData.getStrValue(KEY_USERINFO, "");
        UserInfo userInfo = JsonParseUtils.getBean(userStr, UserInfo.class);
        // Logged in means the stored JSON parses to a UserInfo whose token passes
        // StringUtil.isNull as non-empty; the separate token key is not consulted.
        return userInfo != null && !StringUtil.isNull(userInfo.getToken());
    }


    /**
     * Only the id is rewritten; token, picture and address keep their stored values.
     */
    public void updateUserInfo(UserInfo userInfo) {
        appData.putStrValue(KEY_MUID,userInfo.getId());
    }

    public UserInfo getUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.setId(appData.getStrValue(KEY_MUID,""));
        userInfo.setToken(appData.getStrValue(KEY_TOKEN,""));
        userInfo.setHeadPic(appData.getStrValue(KEY_IMGURL,""));
        userInfo.setAdderss(appData.getStrValue(KEY_ADDRESS_KEY,""));
        userInfo.setToken(appData.getStrValue(KEY_TOKEN,""));
        return userInfo;
    }

    /**
     * Blanks the token key and the JSON record; id, picture, address, account and alias stay
     * stored.
     */
    public void cleanUserInfo(){
        appData.putStrValue(KEY_TOKEN,"");
        appData.putStrValue(KEY_USERINFO,"");
    }

    public void setPush(boolean isPush) {
        appData.putBoolValue("IS_PUSH",isPush);
    }

    public boolean isPush() {
       // Push counts as on until setPush stores a value.
       return appData.getBoolValue("IS_PUSH",true);
    }

}
