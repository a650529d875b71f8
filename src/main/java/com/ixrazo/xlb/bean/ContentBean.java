/*
 * Carries one module's custom form values, keyed by field id.
 */
package com.ixrazo.xlb.bean;

import java.util.Map;

/**
 * Custom form values of one change item (module): the item id and name, and details mapping each
 * field id (api_name) to its value.
 */
public class ContentBean {

    private String id;
    private String name;
    /**
     * Values are Object, so their type depends on the field; a LOCATION field may hold an
     * AddressBean or the map Gson makes of it.
     */
    private Map<String, Object> details;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, Object> getDetails() {
        return details;
    }

    public void setDetails(Map<String, Object> details) {
        this.details = details;
    }
}
