/*
 * Holds a user's profile: name, vip level, picture, contact strings, credit, and activity, wish
 * and custom entries. Each field has one plain setter and getter, with all setters listed first,
 * and none validate or derive values.
 */
package com.galletor.app.bean;

public class QiYou extends Entity{
    private String id;
    private String userName;
    /**
     * vip and credit are primitive ints that start at 0 and accept any value, negative included.
     */
    private int vip;
    private String headPic;
    private String remark;
    /**
     * weixin, qq and email are stored as free strings; no format is checked, and an unset one
     * reads back as null.
     */
    private String weixin;
    private String qq;
    private String email;
    private int credit;
    /**
     * customCount and activityCount are kept separately from customList and activityList; nothing
     * here counts the entries in those strings, so the numbers and the lists only agree if the
     * caller sets both.
     */
    private int customCount;//自定义旅游数量
    private int activityCount;//活动数量
    /**
     * activityList, wishList and customList are single Strings rather than collections, so any
     * structure inside them is up to the code that fills and reads them.
     */
    private String activityList;//参与的活动
    private String wishList;//心愿
    private String customList;//定制列表
    
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public void setActivityList(String activityList) {
        this.activityList = activityList;
    }
    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
    public void setCustomCount(int customCount) {
        this.customCount = customCount;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }
    public void setVip(int vip) {
        this.vip = vip;
    }
    public void setWishList(String wishList) {
        this.wishList = wishList;
    }
    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public void setCredit(int credit) {
        this.credit = credit;
    }
    public void setQq(String qq) {
        this.qq = qq;
    }
    public void setCustomList(String customList) {
        this.customList = customList;
    }
    public String getRemark() {
        return remark;
    }
    public String getActivityList() {
        return activityList;
    }
    public String getHeadPic() {
        return headPic;
    }
    public int getCustomCount() {
        return customCount;
    }
    public String getId() {
        return id;
    }
    public int getActivityCount() {
        return activityCount;
    }
    public int getVip() {
        return vip;
    }
    public String getWishList() {
        return wishList;
    }
    public String getWeixin() {
        return weixin;
    }
    public String getEmail() {
        return email;
    }
    public String getUserName() {
        return userName;
    }
    public int getCredit() {
        return credit;
    }
    public String getQq() {
        return qq;
    }
    public String getCustomList() {
        return customList;
    }
   
}
