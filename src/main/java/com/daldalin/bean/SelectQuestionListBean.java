/*
 * Plain holder carrying only the title text of a suggested question.
 */
package com.daldalin.bean;

/**
 * One suggested question.
 */
public class SelectQuestionListBean {
    private String title;

    public SelectQuestionListBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
