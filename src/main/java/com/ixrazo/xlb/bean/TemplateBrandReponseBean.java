/*
 * Holds one brand's int id, name and type string; type is not checked, so values other than
 * COMPETITOR and COLLABORATIVE pass through unchanged.
 */
package com.ixrazo.xlb.bean;

/**
 * One brand a template can filter on; type is COMPETITOR or COLLABORATIVE.
 */
public class TemplateBrandReponseBean {

    private int id;
    private String name;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
