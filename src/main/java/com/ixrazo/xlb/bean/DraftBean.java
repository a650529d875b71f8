/*
 * Holds a draft as two mutable fields with plain getters and setters; nothing is checked or
 * defaulted, so both start null.
 */
package com.ixrazo.xlb.bean;

import java.util.Map;

/**
 * A saved form draft: its id and the form values (info), which include "source" (the client that
 * saved it).
 */
public class DraftBean {

    private Integer id;
    /**
     * The setter keeps the caller's map itself, so later edits to that map show through getInfo.
     */
    private Map<String, Object> info;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Map<String, Object> getInfo() {
        return info;
    }

    public void setInfo(Map<String, Object> info) {
        this.info = info;
    }
}
