/*
 * Holds one mark's id, name, address, opening date and attached files as mutable fields with plain
 * accessors and no checks.
 */
package com.ixrazo.xlb.bean;

import java.util.List;

/**
 * One competitor or collaborative mark row of the list pages.
 */
public class MapListCompetitorDetail {

    /**
     * An int id, while the ERP store rows use long ids.
     */
    private int id;
    private String name;
    private String address;
    //开业日期
    private String open_date;
    /**
     * Null until set; the setter keeps the given list itself, so later changes to that list show
     * through getFiles.
     */
    private List<FileBean> files;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOpen_date() {
        return open_date;
    }

    public void setOpen_date(String open_date) {
        this.open_date = open_date;
    }

    public List<FileBean> getFiles() {
        return files;
    }

    public void setFiles(List<FileBean> files) {
        this.files = files;
    }
}
