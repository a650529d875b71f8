/*
 * Wraps the list of field definitions of one change item; the list is null until set and is
 * returned as stored, without a copy.
 */
package com.ixrazo.xlb.bean;

import java.util.List;

/**
 * Content of a change item (module): its form field definitions.
 */
public class ItemChangeContentBean {

    private List<ItemChangeContentDetailBean> details;

    public List<ItemChangeContentDetailBean> getDetails() {
        return details;
    }

    public void setDetails(List<ItemChangeContentDetailBean> details) {
        this.details = details;
    }
}
