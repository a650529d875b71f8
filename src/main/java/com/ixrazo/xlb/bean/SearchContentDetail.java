/*
 * Holds one search hit as six strings with plain accessors; type says which kind of point the hit
 * is, so the same class serves every kind.
 */
package com.ixrazo.xlb.bean;

/**
 * One search hit of the map point search (store plan, business plan, ERP store or mark).
 */
public class SearchContentDetail {

    /**
     * A String here, while the plan beans use int ids, so matching a hit to a plan record needs a
     * conversion.
     */
    private String id;
    private String name;
    private String type;
    private String state;
    private String address;
    /**
     * Null until set; nothing here checks its form.
     */
    private String url;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
