/*
 * Immutable event: the constructor fixes the text and the count, and there are no setters, so a
 * posted instance cannot change while subscribers read it.
 */
package com.ixrazo.xlb.bean.eventbus;

/**
 * Message between a business detail screen and its fragments, with a count (e.g. the number of
 * store plans for the tab title).
 */
public class BusinessDetailMessageEvent {

    private final String msg;
    private final int total;

    public BusinessDetailMessageEvent(String msg, int total) {
        this.msg = msg;
        this.total = total;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }
}
