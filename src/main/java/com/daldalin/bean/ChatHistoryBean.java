/*
 * Plain holder with a no-argument constructor and a getter and setter per field, so Gson can fill
 * it by field name from the cached JSON.
 */
package com.daldalin.bean;

/**
 * One entry of the local chat history (cached as JSON in MMKV). createTime is
 * "yyyy-MM-dd HH:mm:ss"; desc is the group label; showTime marks the first row of a group.
 */
public class ChatHistoryBean {
    private String content;
    private String createTime;
    private String desc;
    /**
     * Defaults to false, so a row restored from JSON without this key opens no group.
     */
    private boolean showTime;

    public ChatHistoryBean() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }
}
