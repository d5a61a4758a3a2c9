/*
 * Plain holder for one record row: the date it was created and a free-text remark shown with it.
 */
package com.daldalin.bean;

/**
 * One row of the exchange/renewal record list.
 */
public class SelectExchangeRecordListBean {
    private String createDate;
    private String remark;

    public SelectExchangeRecordListBean() {
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
