package com.ixrazo.xlb.bean.eventbus;

import java.util.HashMap;
import java.util.Map;

/**
 * A place picked on a map screen ("EDIT_POI"), handed back to the form that asked for it. data
 * holds the pick ("chooseMap") and the form field it is for ("id").
 */
public class PoiItemChangeEvent {

    private final String message;
    private final HashMap<String, Object> data;

    /**
     * Keeps a copy of the given map, so later changes to the caller's map do not reach
     * subscribers. That copy is still shared by all of them through getData. A null map throws
     * here.
     */
    public PoiItemChangeEvent(String message, Map<String, ?> data) {
        this.message = message;
        this.data = new HashMap<>(data);
    }

    public String getMessage() {
        return message;
    }

    public HashMap<String, Object> getData() {
        return data;
    }
}
