/*
 * Mutable event: id, type and state start null and are filled one by one through setters, so the
 * poster must set all three before posting. Nothing here checks that any of them is present.
 */
package com.ixrazo.xlb.bean.eventbus;

/**
 * Posted when a search hit is picked: the point's id, type and state, for the map to open it.
 */
public class SearchMessageEvent {

    private String id;
    private String type;
    private String state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
