/*
 * Holds one sign-up note as content, an int aware value and a create date, each behind a plain
 * setter and getter.
 */
package com.galletor.app.bean;

public class SignUp extends Entity {
    private String content;
    /**
     * aware starts at 0 until setAware is called.
     */
    private int aware;
    private String createDate;

    public void setContent(String content) {
        this.content = content;
    }

    public void setAware(int aware) {
        this.aware = aware;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getContent() {
        return content;
    }

    public int getAware() {
        return aware;
    }

    public String getCreateDate() {
        return createDate;
    }
}
