/*
 * Two free strings describe one ordering; nothing checks that direction is ASC or DESC or that
 * property names a real field.
 */
package com.ixrazo.xlb.bean;

/**
 * One sort order of a list query: the property and its direction (ASC or DESC).
 */
public class OrderParam {

    private String property;
    private String direction;

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
