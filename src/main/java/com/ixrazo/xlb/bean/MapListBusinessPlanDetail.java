/*
 * Adds only the creator's name to the inherited business plan record; every other field and
 * accessor comes from BusinessPlanShortDetail.
 */
package com.ixrazo.xlb.bean;

/**
 * One business plan row of the list pages: the map point record plus its creator.
 */
public class MapListBusinessPlanDetail extends BusinessPlanShortDetail {

    //#创建人
    private String create_by;

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }
}
