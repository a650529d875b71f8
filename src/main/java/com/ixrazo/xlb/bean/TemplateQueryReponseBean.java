/*
 * Pairs a template's list entry with its full read form, so one object carries both the list flags
 * and the filter detail. The nested object travels in the same Bundle, which is why its class is
 * Serializable as well.
 */
package com.ixrazo.xlb.bean;

import java.io.Serializable;

/**
 * One filter template of the template list: acquiesce marks the user's default, initial the system
 * template. Serializable because it travels in a Bundle.
 */
public class TemplateQueryReponseBean implements Serializable {

    private int id;
    private String name;
    /**
     * acquiesce and initial are independent booleans, both false until set; nothing here stops one
     * template from being both the default and the system template.
     */
    private boolean acquiesce;
    private boolean initial;
    /**
     * Null until set; when set, its id and name are separate fields that nothing keeps equal to
     * this entry's own id and name.
     */
    private TemplateReadReponseBean flag_plant_template_read_res_dto;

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

    public boolean isAcquiesce() {
        return acquiesce;
    }

    public void setAcquiesce(boolean acquiesce) {
        this.acquiesce = acquiesce;
    }

    public boolean isInitial() {
        return initial;
    }

    public void setInitial(boolean initial) {
        this.initial = initial;
    }

    public TemplateReadReponseBean getFlag_plant_template_read_res_dto() {
        return flag_plant_template_read_res_dto;
    }

    public void setFlag_plant_template_read_res_dto(TemplateReadReponseBean flag_plant_template_read_res_dto) {
        this.flag_plant_template_read_res_dto = flag_plant_template_read_res_dto;
    }
}
