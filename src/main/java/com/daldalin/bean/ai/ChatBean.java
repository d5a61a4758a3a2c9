/*
 * Holds one chat exchange's state (a loading flag, a time, the search text and the result text)
 * through plain getters and setters with no checks.
 */
package com.daldalin.bean.ai;

public class ChatBean {

    /**
     * Starts true, so a new instance reports loading until setLoading(false) is called.
     */
    boolean loading = true;
    String time;
    String searchContent;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * 获取  time 的值
     *
     * @return time time
     */
    public String getTime() {
        return time;
    }

    /**
     * 设置time 的值
     *
     * @param time 设置time 的值
     */
    public void setTime(String time) {
        this.time = time;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getResultContent() {
        return resultContent;
    }

    public void setResultContent(String resultContent) {
        this.resultContent = resultContent;
    }

    /**
     * Stays null until setResultContent is called, as time and searchContent do.
     */
    String resultContent;

}
