/*
 * Immutable event whose four values are fixed in the constructor and exposed only through getters.
 */
package com.ixrazo.xlb.bean.eventbus;

public class StorePlanMessageEvent {
    private String message;
    private String map;
    private boolean isAdd;
    private boolean isStartApply;

    /**
     * Argument order is message, isAdd, isStartApply, then map, which differs from field order, so
     * callers must pass map last.
     */
    public StorePlanMessageEvent(String message,boolean isAdd,boolean isStartApply,String map) {
        this.message = message;
        this.map = map;
        this.isAdd = isAdd;
        this.isStartApply = isStartApply;
    }

    public String getMessage() {
        return message;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public boolean isStartApply() {
        return isStartApply;
    }

    public String getMap() {
        return map;
    }
}
