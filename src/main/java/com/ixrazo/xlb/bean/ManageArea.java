package com.ixrazo.xlb.bean;

/**
 * A managed area of the current user. area_code and area_name come from AreaBean; area and user_id
 * have no accessors, so they can be read or written only through reflection.
 */
public class ManageArea extends AreaBean {
    private AreaInfo area;
    private int user_id;
}
