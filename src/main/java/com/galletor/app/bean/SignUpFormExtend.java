/*
 * Describes one extra input field of an activity's sign-up form: its name, initial value, whether
 * it is required, the activity it belongs to, who created and last changed it, its status and its
 * timestamps. ResultBean carries lists of these. Every member is a plain getter or setter with no
 * checks. The extendInputValue pair comes first, and the remaining setters precede the remaining
 * getters.
 */
package com.galletor.app.bean;

public class SignUpFormExtend extends Entity {
    private String id;// id
    /**
     * extendInputValue is a single String; nothing in this class splits it into separate options.
     */
    private String extendInputValue;// 输入框初始值（用于设置checkbox，select等）
    /**
     * isNecessary is an int, not a boolean, so an unset field reads 0 and no other value is
     * rejected.
     */
    private int isNecessary;// 是否必填
    private String extendInputName;// 输入框名
    /**
     * activityId, creatorId and modifierId are plain Strings that stay null until their setters
     * are called.
     */
    private String activityId;// 活动id
    private String creatorId;// 创建人id
    private String creatorName;// 创建人
    private String modifierId;// 最后修改人id
    private String modifierName;// 最后修改人
    /**
     * status is an int with no range check and starts at 0.
     */
    private int status;// 状态（1正常，0删除，2草稿）
    /**
     * createDate and createDateString, like modifyDate and modifyDateString, are separate Strings;
     * setting one never updates its partner.
     */
    private String createDate;// 创建时间--机器码
    private String createDateString;// 创建时间字符串
    private String modifyDate;// 最后修改时间--机器码
    private String modifyDateString;// 最后修改时间字符串

    public String getExtendInputValue() {
        return extendInputValue;
    }

    public void setExtendInputValue(String extendInputValue) {
        this.extendInputValue = extendInputValue;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateDateString(String createDateString) {
        this.createDateString = createDateString;
    }

    public void setModifierId(String modifierId) {
        this.modifierId = modifierId;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setIsNecessary(int isNecessary) {
        this.isNecessary = isNecessary;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setModifyDateString(String modifyDateString) {
        this.modifyDateString = modifyDateString;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setExtendInputName(String extendInputName) {
        this.extendInputName = extendInputName;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getId() {
        return id;
    }

    public String getCreateDateString() {
        return createDateString;
    }

    public String getModifierId() {
        return modifierId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getModifierName() {
        return modifierName;
    }

    public int getStatus() {
        return status;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public int getIsNecessary() {
        return isNecessary;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getModifyDateString() {
        return modifyDateString;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getExtendInputName() {
        return extendInputName;
    }

}
