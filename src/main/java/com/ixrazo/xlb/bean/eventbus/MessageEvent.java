/*
 * Carries one text, set once by the constructor. Since there is no other field, the text alone has
 * to tell one message from another.
 */
package com.ixrazo.xlb.bean.eventbus;

/**
 * General EventBus message; the text says what happened ("UPDATE_POINT_DETAIL", "addTemplate",
 * "StorePlanDetailActivity", ...). It does not extend AddBusinessEvent: EventBus would then hand
 * every message to that event's subscribers too.
 */
public class MessageEvent {

    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
