/*
 * Immutable pair of an action text and the landlord's values. The map passed in is stored as it
 * is, so the poster and every subscriber share it and can all change it.
 */
package com.ixrazo.xlb.bean.eventbus;

import java.util.HashMap;

/**
 * A landlord added, edited or deleted on the landlord screen ("ADD_LANDLORD", "EDIT_LANDLORD",
 * "DELETE_LANDLORD"), with its values, for the store plan form.
 */
public class AddLandlordEvent {

    private final String message;
    private final HashMap<String, Object> data;

    public AddLandlordEvent(String message, HashMap<String, Object> data) {
        this.message = message;
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public HashMap<String, Object> getData() {
        return data;
    }
}
