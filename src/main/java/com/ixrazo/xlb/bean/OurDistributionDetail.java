/*
 * Holds one nearby item's id, name, kind and distance as mutable fields; the kind is a free
 * string, so one class covers stores and plans alike.
 */
package com.ixrazo.xlb.bean;

/**
 * One of our own stores or plans near an area (GaoDe data our_distribution).
 */
public class OurDistributionDetail {

    /**
     * A long id; distance is a float, so an unset distance reads 0.0, the same as an item at the
     * exact spot.
     */
    private long id;
    private String name;
    //STORE_PLAN 等
    private String type;
    //距离（米）
    private float distance;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
