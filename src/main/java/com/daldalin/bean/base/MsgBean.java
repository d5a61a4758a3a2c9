/*
 * Mutable pair of an event flag and an optional payload, filled through setters before it is
 * posted or passed on.
 */
package com.daldalin.bean.base;

/**
 * Message passed on the EventBus and from fragments to their host activity. flag is an R.id value
 * naming the event; object carries an optional payload.
 */
public class MsgBean {
    /**
     * 0 when unset, and no R.id value is 0, so an unset flag matches no event.
     */
    private int flag;
    private Object object;

    public MsgBean() {
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
