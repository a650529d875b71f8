/*
 * Holds one file entry as a plain mutable bean of ten fields, each read and written only through
 * its own getter and setter with no checks, and toString prints all ten for debugging.
 */
package com.ixrazo.xlb.bean;

public class LookFileBean {

    /**
     * An int, so 0 is returned both for a real count of zero and when it was never set.
     */
    private int detail_num;
    private String file_type;
    private int id;
    private String name;
    /**
     * A String, unlike the int id above, so it can hold any text and is null rather than 0 when
     * unset.
     */
    private String ref_id;
    private String ref_img;
    private String ref_sub_type;
    private String suffix_type;
    private String transform_url;
    private String url;

    public int getDetail_num() {
        return detail_num;
    }

    public void setDetail_num(int detail_num) {
        this.detail_num = detail_num;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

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

    public String getRef_id() {
        return ref_id;
    }

    public void setRef_id(String ref_id) {
        this.ref_id = ref_id;
    }

    public String getRef_img() {
        return ref_img;
    }

    public void setRef_img(String ref_img) {
        this.ref_img = ref_img;
    }

    public String getRef_sub_type() {
        return ref_sub_type;
    }

    public void setRef_sub_type(String ref_sub_type) {
        this.ref_sub_type = ref_sub_type;
    }

    public String getSuffix_type() {
        return suffix_type;
    }

    public void setSuffix_type(String suffix_type) {
        this.suffix_type = suffix_type;
    }

    public String getTransform_url() {
        return transform_url;
    }

    public void setTransform_url(String transform_url) {
        this.transform_url = transform_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order, quoting each String so a null one appears
        // as 'null'; a bean with only id set to 3 prints detail_num=0, file_type='null', id=3 and
        // then 'null' for the rest.
        return "LookFileBean{" +
                "detail_num=" + detail_num +
                ", file_type='" + file_type + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", ref_id='" + ref_id + '\'' +
                ", ref_img='" + ref_img + '\'' +
                ", ref_sub_type='" + ref_sub_type + '\'' +
                ", suffix_type='" + suffix_type + '\'' +
                ", transform_url='" + transform_url + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
