/*
 * Holds two int fields, userExperienceId and surplusNum, with plain getters and setters; both read
 * 0 until they are set.
 */
package com.daldalin.bean;

/*体验*/
public class SelectUserExperienceInfoDetailBean {
    private int userExperienceId;

    private int surplusNum;

    public int getUserExperienceId() {
        return userExperienceId;
    }

    public void setUserExperienceId(int userExperienceId) {
        this.userExperienceId = userExperienceId;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }
}
