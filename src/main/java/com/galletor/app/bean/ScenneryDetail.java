/*
 * Holds one recommended content item with its comments and exposes it for sharing by implementing
 * the six ShareBase getters. Each share getter reads through this class's own getters: picture
 * from picPath, title from title, text from shortDesc and id from id. The share URL is built from
 * a UrlPath constant and the id, and the share type is a constant. Data fields are plain setters
 * and getters with no checks.
 */
package com.galletor.app.bean;

import com.galletor.app.http.UrlPath;

import java.util.List;

public class ScenneryDetail extends ShareBase {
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
     * praises and comment are ints here, defaulting to 0, and are not derived from the size of
     * commentList.
     */
    private int praises;// 点赞次数
    private int comment;// 评论次数
    private String praiseList;// 点赞人头像列表
    /**
     * commentList keeps whatever list reference is set, and is null until then.
     */
    private List<Comment> commentList;

    public List<Comment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setPraiseList(String praiseList) {
        this.praiseList = praiseList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCreateDateString(String createDateString) {
        this.createDateString = createDateString;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPraises(int praises) {
        this.praises = praises;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public String getDetail() {
        return detail;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getPraiseList() {
        return praiseList;
    }

    public String getId() {
        return id;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getAuthor() {
        return author;
    }

    public String getCreateDateString() {
        return createDateString;
    }

    public String getRecord() {
        return record;
    }

    public String getTitle() {
        return title;
    }

    public int getPraises() {
        return praises;
    }

    public int getComment() {
        return comment;
    }

    @Override
    public String getSharePicUrl() {
        return this.getPicPath();
    }

    @Override
    public String getSharetitle() {
        return this.getTitle();
    }

    /**
     * Builds the URL by appending ?id= and the id to UrlPath.HTTP_NEWDETAIL_SHARE; for id "42" it
     * yields that constant followed by ?id=42. A null id is appended as the text null, by Java
     * string concatenation.
     */
    @Override
    public String getShareUrl() {
        return UrlPath.HTTP_NEWDETAIL_SHARE + "?id=" + this.getId();
    }

    @Override
    public String getShareContent() {
        return this.getShortDesc();
    }

    @Override
    public String getShareId() {
        return this.getId();
    }

    /**
     * Unlike ShareOrder, which returns its stored type, this override reads no field at all.
     */
    @Override
    public String getShareType() {
        // A fixed value for this class.
        return "4";
    }

}
