/*
 * Carries eight statistics values as Strings, each with a plain getter and setter and no
 * validation or parsing, so whatever text the source supplied is kept as is.
 */
package com.daldalin.bean;

public class SelectAiAssistantStatisticsBean {

    /**
     * All fields stay null until set; callers that show them as numbers must parse them, for
     * example with BaseFragment.formatBigNum, which turns null, blank or non-digit text into "0"
     * and abbreviates large values with 万 or 亿.
     */
    private String finishRemindNum;
    private String finishActivateNum;
    private String finishPerformance;
    private String referralNum;
    private String answerQuestionNum;
    private String finishQuestionNum;
    private String maintainRelationNum;
    private String workDayNum;

    public String getFinishRemindNum() {
        return finishRemindNum;
    }

    public void setFinishRemindNum(String finishRemindNum) {
        this.finishRemindNum = finishRemindNum;
    }

    public String getFinishActivateNum() {
        return finishActivateNum;
    }

    public void setFinishActivateNum(String finishActivateNum) {
        this.finishActivateNum = finishActivateNum;
    }

    public String getFinishPerformance() {
        return finishPerformance;
    }

    public void setFinishPerformance(String finishPerformance) {
        this.finishPerformance = finishPerformance;
    }

    public String getReferralNum() {
        return referralNum;
    }

    public void setReferralNum(String referralNum) {
        this.referralNum = referralNum;
    }

    public String getAnswerQuestionNum() {
        return answerQuestionNum;
    }

    public void setAnswerQuestionNum(String answerQuestionNum) {
        this.answerQuestionNum = answerQuestionNum;
    }

    public String getFinishQuestionNum() {
        return finishQuestionNum;
    }

    public void setFinishQuestionNum(String finishQuestionNum) {
        this.finishQuestionNum = finishQuestionNum;
    }

    public String getMaintainRelationNum() {
        return maintainRelationNum;
    }

    public void setMaintainRelationNum(String maintainRelationNum) {
        this.maintainRelationNum = maintainRelationNum;
    }

    public String getWorkDayNum() {
        return workDayNum;
    }

    public void setWorkDayNum(String workDayNum) {
        this.workDayNum = workDayNum;
    }
}
