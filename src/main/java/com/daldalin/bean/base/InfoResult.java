/*
 * Immutable result of one request, except for tag, which the caller stamps after the result is
 * built.
 */
package com.daldalin.bean.base;

/**
 * Result of one HTTP request as handed to the screens: success flag, parsed entity, the server
 * "code" (or the client's own -2 / -1000) as state, the server "desc", and the request tag.
 */
public class InfoResult<T> {
    private boolean success;
    private T entity;
    private int state;
    private String desc;
    /**
     * Not set by the constructor; requestOkhttp stamps it afterwards, so it stays 0 until then.
     */
    private int tag;

    public InfoResult(boolean success, T entity, int state, String desc) {
        this.success = success;
        this.entity = entity;
        this.state = state;
        this.desc = desc;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getEntity() {
        return entity;
    }

    public int getState() {
        return state;
    }

    public String getDesc() {
        return desc;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
