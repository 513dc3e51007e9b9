/*
 * Carries one message in the same shape as MessageBean: the same sixteen fields with the same
 * names and types, each behind a plain getter and setter. The two classes share no code and
 * neither extends the other; both only extend Entity. A change to a field in one is therefore not
 * seen in the other, and values must be copied field by field to move between them. No accessor
 * validates or derives anything.
 */
package com.galletor.app.bean;

public class MessageDetail extends Entity{
    private String id;
    private String userId;
    private String userName;
    private String headPic;
    private String creatorId;
    private String creatorName;
    private String creatorHeadPic;
    private String msgType;
    private String srcType;
    private String title;
    private String content;
    /**
     * userVip and creatorVip are primitive ints, so they read 0 until set and accept any value.
     */
    private int userVip;
    private int creatorVip;
    /**
     * createDate and createDateString are kept apart; nothing here converts one into the other, so
     * a caller that sets only one leaves the other null.
     */
    private String createDate;
    private String createDateString;
    /**
     * status starts at 0 and accepts any int; its getter and setter sit just below the fields,
     * ahead of all the others.
     */
    private int status;
    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public String getCreatorId() {
        return creatorId;
    }
    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }
    public String getHeadPic() {
        return headPic;
    }
    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
    public String getSrcType() {
        return srcType;
    }
    public void setSrcType(String srcType) {
        this.srcType = srcType;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getCreatorHeadPic() {
        return creatorHeadPic;
    }
    public void setCreatorHeadPic(String creatorHeadPic) {
        this.creatorHeadPic = creatorHeadPic;
    }
    public String getCreateDateString() {
        return createDateString;
    }
    public void setCreateDateString(String createDateString) {
        this.createDateString = createDateString;
    }
    public int getCreatorVip() {
        return creatorVip;
    }
    public void setCreatorVip(int creatorVip) {
        this.creatorVip = creatorVip;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getCreatorName() {
        return creatorName;
    }
    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }
    public String getUserId() {
        return userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getMsgType() {
        return msgType;
    }
    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
    public String getCreateDate() {
        return createDate;
    }
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
    public int getUserVip() {
        return userVip;
    }
    public void setUserVip(int userVip) {
        this.userVip = userVip;
    }
    
}
