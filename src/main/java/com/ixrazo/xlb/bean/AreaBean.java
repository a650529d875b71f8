/*
 * Pairs an area code with its name for a filter template.
 */
package com.ixrazo.xlb.bean;

import java.io.Serializable;

/**
 * One administrative area of a filter template (TemplateAddRequestDetail.areas): its code and name,
 * filled from TemplateAreaBean.getCode()/getName(). Serializable because the template detail travels in
 * a Bundle.
 */
public class AreaBean implements Serializable {

    //区域编码
    private int area_code;
    //区域名称
    private String area_name;

    /**
     * An unset code reads 0, and an unset name reads null.
     */
    public int getArea_code() {
        return area_code;
    }

    public void setArea_code(int area_code) {
        this.area_code = area_code;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }
}
