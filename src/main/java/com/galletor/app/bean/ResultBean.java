/*
 * Wraps a list of SignUpFormExtend entries; the getter returns the stored reference, null until
 * set.
 */
package com.galletor.app.bean;

import java.util.List;

public class ResultBean extends Entity {
    private List<SignUpFormExtend> dataList;

    public List<SignUpFormExtend> getDataList() {
        return dataList;
    }

    public void setDataList(List<SignUpFormExtend> dataList) {
        this.dataList = dataList;
    }

}
