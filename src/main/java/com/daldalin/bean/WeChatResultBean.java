/*
 * Plain holder for the pay parameters returned by the server. Gson fills each field from the JSON
 * key of the same name, and the values are passed on to the WeChat pay request.
 */
package com.daldalin.bean;

/**
 * WeChat pay parameters returned by appSubmitPay; packAge goes into PayReq.packageValue.
 */
public class WeChatResultBean {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packAge;
    private String nonceStr;
    /**
     * Kept as text, so the value is passed on exactly as the server sent it.
     */
    private String timeStamp;
    private String sign;

    public WeChatResultBean() {
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackAge() {
        return packAge;
    }

    public void setPackAge(String packAge) {
        this.packAge = packAge;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
