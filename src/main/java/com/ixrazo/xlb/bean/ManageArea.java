package com.ixrazo.xlb.bean;

/**
 * No accessors are declared, so these fields can be read or written only through reflection.
 */
public class ManageArea {
    private AreaInfo area;
    private int area_code;
    private String area_name;
    private int user_id;
}
