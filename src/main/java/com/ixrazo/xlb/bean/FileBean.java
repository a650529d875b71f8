/*
 * Carries one file's metadata, meaning its ids, name, type strings and URLs, and can pass between
 * Android components as a Parcelable while also being marked Serializable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and CREATOR links that constructor
 * to the platform.
 */
package com.ixrazo.xlb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class FileBean implements Serializable,Parcelable {
    private int detail_num;
    private int id;
    private String name;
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

    /**
     * Lists every field. String values are wrapped in quotes, so a null field prints as the word
     * null inside quotes.
     */
    @Override
    public String toString() {
        return "FileBean{" +
                "detail_num=" + detail_num +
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

    /**
     * Returns 0 because only ints and Strings are written into the parcel, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes two ints and then seven Strings. A Parcel stores no field names, so this order is
        // the whole format and must match the order the constructor reads in.
        dest.writeInt(this.detail_num);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.ref_id);
        dest.writeString(this.ref_img);
        dest.writeString(this.ref_sub_type);
        dest.writeString(this.suffix_type);
        dest.writeString(this.transform_url);
        dest.writeString(this.url);
    }

    /**
     * The no-arg constructor leaves both ints at 0 and every String null.
     */
    public FileBean() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. A new field must go in
     * at the same position in both methods, or every later field is read from the wrong slot.
     */
    public FileBean(Parcel parcel) {
        this.detail_num = parcel.readInt();
        this.id = parcel.readInt();
        this.name = parcel.readString();
        this.ref_id = parcel.readString();
        this.ref_img = parcel.readString();
        this.ref_sub_type = parcel.readString();
        this.suffix_type = parcel.readString();
        this.transform_url = parcel.readString();
        this.url = parcel.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild FileBean objects from a Parcel. newArray only
     * allocates an array whose slots are all null.
     */
    public static final Parcelable.Creator<FileBean> CREATOR = new Parcelable.Creator<FileBean>() {
        @Override
        public FileBean createFromParcel(Parcel source) {
            return new FileBean(source);
        }

        @Override
        public FileBean[] newArray(int size) {
            return new FileBean[size];
        }
    };
}
