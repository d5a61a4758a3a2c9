/*
 * Plain holder that Gson fills by field name from login and profile responses, and that is written
 * back to MMKV as JSON. AppHolder restores it at start, and BaseActivity clears the whole object
 * when the login is lost.
 */
package com.daldalin.bean.user;

/**
 * The logged-in user as returned by login / selectUserInfoDetail and cached as JSON in MMKV.
 * Field names are the JSON names.
 */
public class UserInfo {
    /**
     * Belongs to the whole object, so it disappears together with the user when the login is lost.
     */
    private String token;
    /**
     * Ids are kept as strings, exactly as they come in the JSON.
     */
    private String userId;
    private String shopId;
    private String shopName;
    private String header;
    private String nickName;
    private String phone;
    /**
     * Nested object; it stays null when the JSON has no memberInfo key, so readers must check it
     * before use.
     */
    private MemberInfoBean memberInfo;

    public UserInfo() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public MemberInfoBean getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfoBean memberInfo) {
        this.memberInfo = memberInfo;
    }
}
