/*
 * Holds a payment submission result: a payment number together with a plain alipayResult string
 * and a nested WeChatResultBean, exposed only through getters and setters; unset fields remain
 * null.
 */
package com.daldalin.bean;

public class AppSubmitPayBean {

    private String paymentNo;
    private String alipayResult;
    private WeChatResultBean weChatResult;

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getAlipayResult() {
        return alipayResult;
    }

    public void setAlipayResult(String alipayResult) {
        this.alipayResult = alipayResult;
    }

    public WeChatResultBean getWeChatResult() {
        return weChatResult;
    }

    public void setWeChatResult(WeChatResultBean weChatResult) {
        this.weChatResult = weChatResult;
    }
}
