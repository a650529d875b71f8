/*
 * Plain holder for one approver's entry: every field stays null until its setter runs, and the
 * list getters hand back the same list that was set, not a copy.
 */
package com.ixrazo.xlb.bean;

import java.util.List;

/**
 * One approver of an approval node, with the opinion and attachments given.
 */
public class UserResDtos {

    private String name;
    //审批意见
    private String comment;
    /**
     * Attachments and pictures are kept in separate lists; either one may be null or empty on its
     * own.
     */
    private List<FileBean> files;
    private List<FileBean> picture_files;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<FileBean> getFiles() {
        return files;
    }

    public void setFiles(List<FileBean> files) {
        this.files = files;
    }

    public List<FileBean> getPicture_files() {
        return picture_files;
    }

    public void setPicture_files(List<FileBean> picture_files) {
        this.picture_files = picture_files;
    }
}
