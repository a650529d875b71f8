/*
 * Pairs an organization id with its name in a mutable, serializable holder.
 */
package com.ixrazo.xlb.bean;

import java.io.Serializable;

/**
 * One organization of the current user. Serializable because the list is handed to the organization
 * picker in a Bundle.
 */
public class FindOrganizationBean implements Serializable {

    /**
     * A long that reads 0 until set.
     */
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
