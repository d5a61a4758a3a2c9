/*
 * Carries one user's member record: ids, an identity type with its display label, member date,
 * status and time, each exposed by an unchecked getter and setter.
 */
package com.daldalin.bean.user;

public class MemberInfoBean {
    private int userMemberId;
    private int identityType;
    /**
     * The three String fields start as empty strings rather than null, so their getters return
     * non-null text unless a setter is given null; the int fields start at 0.
     */
    private String identityTypeLabel="";
    private String memberDate = "" ;
    private int memberStatus;
    private String memberTime= "";

    public String getMemberTime() {
        return memberTime;
    }

    public void setMemberTime(String memberTime) {
        this.memberTime = memberTime;
    }

    public int getUserMemberId() {
        return userMemberId;
    }

    public void setUserMemberId(int userMemberId) {
        this.userMemberId = userMemberId;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public String getIdentityTypeLabel() {
        return identityTypeLabel;
    }

    public void setIdentityTypeLabel(String identityTypeLabel) {
        this.identityTypeLabel = identityTypeLabel;
    }

    public String getMemberDate() {
        return memberDate;
    }

    public void setMemberDate(String memberDate) {
        this.memberDate = memberDate;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }
}
