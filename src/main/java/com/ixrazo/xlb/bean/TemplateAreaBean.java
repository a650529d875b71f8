/*
 * Each area is a flat record that points upward by code instead of holding children, so a tree is
 * rebuilt by matching parent_code and grand_parent_code against code.
 */
package com.ixrazo.xlb.bean;

/**
 * One administrative area of the area tree (flat list): level 0 province, 1 city, 2 district, with
 * the codes of its parent and grandparent. btn_status is the pickers' selection state (0 none,
 * 1 selected, 2 partly selected).
 */
public class TemplateAreaBean {

    /**
     * Codes are ints that read 0 until set; nothing but that 0 marks a missing parent or
     * grandparent.
     */
    private int code;
    private String name;
    private int level;
    private int parent_code;
    private int grand_parent_code;
    /**
     * Only 0, 1 and 2 carry meaning; the setter takes any int without checking, and a new instance
     * starts at 0, unselected.
     */
    private int btn_status;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getParent_code() {
        return parent_code;
    }

    public void setParent_code(int parent_code) {
        this.parent_code = parent_code;
    }

    public int getGrand_parent_code() {
        return grand_parent_code;
    }

    public void setGrand_parent_code(int grand_parent_code) {
        this.grand_parent_code = grand_parent_code;
    }

    public int getBtn_status() {
        return btn_status;
    }

    public void setBtn_status(int btn_status) {
        this.btn_status = btn_status;
    }
}
