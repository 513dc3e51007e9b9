/*
 * Describes one shared record and exposes it for sharing by implementing ShareBase. Each of the
 * six share getters returns one stored field through its getter without change: imageUrl, title,
 * link, description, id and type. Any of them is therefore null if the matching setter was never
 * called. The rest are plain setters and getters for status, pinning, activity, creator and
 * modifier data, with no checks and no field derived from another.
 */
package com.galletor.app.bean;

public class ShareOrder extends ShareBase {

    private String id;
    /**
     * status and isTop are ints that start at 0 and accept any value; nothing here ties isTop to
     * topDate.
     */
    private int status;// 1 - 正常。
    private int isTop;// 1 - 是置顶。
    /**
     * type is a String, and getShareType hands it back as is, so the share type is whatever value
     * was stored.
     */
    private String type;// 类型: 1=推荐到网站，2=推荐到微信，3=推荐到微信朋友圈。
    private String activityId;// 活动ID
    /**
     * getSharePicUrl passes imageUrl on as stored, without resolving a relative path against any
     * base.
     */
    private String imageUrl;// 活动分享图片地址，链接或者是相对图片路径
    private String title;// 标题
    private String description;// 描述
    private String link;// 链接地址。与活动ID不能同时为空
    private String topDate;// 置顶操作的时间
    private String creatorId;// 建立者ID
    private String creatorName;// 建立者姓名
    /**
     * Each create and modify time is held twice, as createDate with createDateString and
     * modifyDate with modifyDateString; each pair is set independently and never converted here.
     */
    private String createDate;// 建立时间机器码
    private String createDateString;// 建立时间字符串显示
    private String modifierId;// 最后修改者ID
    private String modifierName;// 最后修改者姓名
    private String modifyDate;// 最后修改时间机器码
    private String modifyDateString;// 最后修改字符串显示

    @Override
    public String getSharePicUrl() {
        return this.getImageUrl();
    }

    @Override
    public String getSharetitle() {
        return this.getTitle();
    }

    /**
     * Returns the stored link unchanged, whereas ScenneryDetail builds its URL from the id;
     * neither id nor activityId plays a part here.
     */
    @Override
    public String getShareUrl() {
        return this.getLink();
    }

    @Override
    public String getShareContent() {
        return this.getDescription();
    }

    @Override
    public String getShareId() {
        return this.getId();
    }

    @Override
    public String getShareType() {
        return this.getType();
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setCreateDateString(String createDateString) {
        this.createDateString = createDateString;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setModifierId(String modifierId) {
        this.modifierId = modifierId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTopDate(String topDate) {
        this.topDate = topDate;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setModifyDateString(String modifyDateString) {
        this.modifyDateString = modifyDateString;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getModifierName() {
        return modifierName;
    }

    public String getLink() {
        return link;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getCreateDateString() {
        return createDateString;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getModifierId() {
        return modifierId;
    }

    public String getDescription() {
        return description;
    }

    public String getTopDate() {
        return topDate;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getModifyDateString() {
        return modifyDateString;
    }

}
