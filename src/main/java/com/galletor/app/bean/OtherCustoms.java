/*
 * Holds one user's custom entry together with the comments attached to it, as plain fields behind
 * getters and setters. Counters such as commentNo and praiseNo are stored on their own and are not
 * computed from the comment list. A caller that adds to the list must therefore update commentNo
 * itself if the two are to agree. Setters are grouped before getters, and none of them check or
 * transform input.
 */
package com.galletor.app.bean;

import java.util.List;

public class OtherCustoms extends Entity{
    private String id;
    private String userName;
    private String userImg;
    private String userId;
    private int customType;
    private String customTypeName;
    private String customContent;
    private int vip;
    private int commentNo;
    private int praiseNo;
    private String customDate;
    private String createDate;
    /**
     * Unlike the int status in the message classes, status here is a String, so it starts as null
     * rather than 0.
     */
    private String status;
    /**
     * setComment keeps the caller's list reference rather than a copy, so later changes to that
     * list show through getComment, and a null list is stored as null.
     */
    private List<CommentChild> comment;
    
    public List<CommentChild> getComment() {
        return comment;
    }
    public void setComment(List<CommentChild> comment) {
        this.comment = comment;
    }
    public void setCustomTypeName(String customTypeName) {
        this.customTypeName = customTypeName;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setCustomType(int customType) {
        this.customType = customType;
    }
    public void setCommentNo(int commentNo) {
        this.commentNo = commentNo;
    }
    public void setCustomContent(String customContent) {
        this.customContent = customContent;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setVip(int vip) {
        this.vip = vip;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public void setCustomDate(String customDate) {
        this.customDate = customDate;
    }
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
    public void setPraiseNo(int praiseNo) {
        this.praiseNo = praiseNo;
    }
    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }
    public String getCustomTypeName() {
        return customTypeName;
    }
    public String getStatus() {
        return status;
    }
    public int getCustomType() {
        return customType;
    }
    public int getCommentNo() {
        return commentNo;
    }
    public String getCustomContent() {
        return customContent;
    }
    public String getId() {
        return id;
    }
    public int getVip() {
        return vip;
    }
    public String getUserId() {
        return userId;
    }
    public String getUserName() {
        return userName;
    }
    public String getCustomDate() {
        return customDate;
    }
    public String getCreateDate() {
        return createDate;
    }
    public int getPraiseNo() {
        return praiseNo;
    }
    public String getUserImg() {
        return userImg;
    }
    
}
