/*
 * Holds a template's id, name and filter detail; the same shape also serves the save response
 * through TemplateAddReponseBean.
 */
package com.ixrazo.xlb.bean;

import java.io.Serializable;

/**
 * A filter template with its filter detail. Serializable because it travels in a Bundle.
 */
public class TemplateReadReponseBean implements Serializable {

    private int id;
    private String name;
    /**
     * Null until set; as a field of a Serializable class, its value has to be serializable itself
     * for the Bundle to carry this object.
     */
    private TemplateAddRequestDetail detail;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TemplateAddRequestDetail getDetail() {
        return detail;
    }

    public void setDetail(TemplateAddRequestDetail detail) {
        this.detail = detail;
    }
}
