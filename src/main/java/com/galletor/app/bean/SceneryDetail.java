/*
 * Holds one recommended content item, with its title, picture path, descriptions, author and
 * counts, as plain String fields with setters followed by getters. It has the same field names as
 * ScenneryDetail but keeps praises and comment as Strings. It has no comment list and no share
 * methods, so values moved between the two classes need converting.
 */
package com.galletor.app.bean;

public class SceneryDetail extends Entity {
    private String id;// 内容ID
    private String title;// 标题
    private String record;// 每周推荐期数
    private String picPath;// 图片路径
    private String shortDesc;// 简短描述
    private String detail;// 详情
    private String createDateString;// 创建时间字符串
    private String typeName;// 推荐类型中文名
    private String author;// 作者
    /**
     * praises and comment are Strings here, stored as given and never parsed; a caller needing
     * numbers must convert them and handle null or non-numeric text.
     */
    private String praises;// 点赞次数
    private String comment;// 评论次数
    /**
     * praiseList is one String, not a collection; nothing in this class splits it.
     */
    private String praiseList;// 点赞人头像列表

    public void setPraiseList(String praiseList) {
        this.praiseList = praiseList;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public void setCreateDateString(String createDateString) {
        this.createDateString = createDateString;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPraises(String praises) {
        this.praises = praises;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPraiseList() {
        return praiseList;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getId() {
        return id;
    }

    public String getRecord() {
        return record;
    }

    public String getCreateDateString() {
        return createDateString;
    }

    public String getAuthor() {
        return author;
    }

    public String getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }

    public String getPraises() {
        return praises;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getComment() {
        return comment;
    }

}
