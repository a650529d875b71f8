/*
 * Holds one area record (name, address, ids, a list of LatLng points, attached files and URLs) and
 * lets Android pass it between components as a Parcelable. writeToParcel writes its fourteen
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the two must always change together. The getters and setters store and
 * return fields directly, with no copying or checks.
 */
package com.ixrazo.xlb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class OpenStoreAreaBean implements Parcelable {

    private String store_open_area_name;
    private String address;
    private int area_code;
    /**
     * Held by reference, so a caller that changes the list after setArea_range or getArea_range
     * also changes this bean.
     */
    private List<LatLng> area_range;
    private int business_plan_id;
    private String create_time;
    private String draw_type;
    private List<FileBean> files;
    private List<String> urls;
    private String extension_strategy;
    private long id;
    private int priority;
    /**
     * Boxed Integer, unlike the other ids, so it can be null; writeToParcel writes it with
     * writeValue so that null survives the round trip.
     */
    private Integer store_plan_id;
    private String store_plan_name;
    /**
     * Android needs a public static field with exactly this name to rebuild the object from a
     * Parcel; createFromParcel hands off to the protected constructor.
     */
    public static final Parcelable.Creator<OpenStoreAreaBean> CREATOR = new Parcelable.Creator<OpenStoreAreaBean>() {
        @Override
        public OpenStoreAreaBean createFromParcel(Parcel source) {return new OpenStoreAreaBean(source);}

        @Override
        public OpenStoreAreaBean[] newArray(int size) {return new OpenStoreAreaBean[size];}
    };


    public String getStore_open_area_name() {
        return store_open_area_name;
    }

    public void setStore_open_area_name(String store_open_area_name) {
        this.store_open_area_name = store_open_area_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getArea_code() {
        return area_code;
    }

    public void setArea_code(int area_code) {
        this.area_code = area_code;
    }

    public List<LatLng> getArea_range() {
        return area_range;
    }

    public void setArea_range(List<LatLng> area_range) {
        this.area_range = area_range;
    }

    public int getBusiness_plan_id() {
        return business_plan_id;
    }

    public void setBusiness_plan_id(int business_plan_id) {
        this.business_plan_id = business_plan_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDraw_type() {
        return draw_type;
    }

    public void setDraw_type(String draw_type) {
        this.draw_type = draw_type;
    }

    public List<FileBean> getFiles() {
        return files;
    }

    public void setFiles(List<FileBean> files) {
        this.files = files;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public String getExtension_strategy() {
        return extension_strategy;
    }

    public void setExtension_strategy(String extension_strategy) {
        this.extension_strategy = extension_strategy;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public Integer getStore_plan_id() {
        return store_plan_id;
    }

    public void setStore_plan_id(Integer store_plan_id) {
        this.store_plan_id = store_plan_id;
    }

    public String getStore_plan_name() {
        return store_plan_name;
    }

    public void setStore_plan_name(String store_plan_name) {
        this.store_plan_name = store_plan_name;
    }


    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.store_open_area_name);
        dest.writeString(this.address);
        dest.writeInt(this.area_code);
        dest.writeTypedList(this.area_range);
        dest.writeInt(this.business_plan_id);
        dest.writeString(this.create_time);
        dest.writeString(this.draw_type);
        dest.writeTypedList(this.files);
        dest.writeStringList(this.urls);
        dest.writeString(this.extension_strategy);
        dest.writeLong(this.id);
        dest.writeInt(this.priority);
        // writeValue tags the value with its type, so both null and a present Integer round-trip;
        // writeInt would throw on null when unboxing.
        dest.writeValue(this.store_plan_id);
        dest.writeString(this.store_plan_name);
    }

    /**
     * This is the only declared constructor, so Java adds no no-argument one; code outside the
     * package and its subclasses cannot use a bare new.
     */
    protected OpenStoreAreaBean(Parcel in) {
        this.store_open_area_name = in.readString();
        this.address = in.readString();
        this.area_code = in.readInt();
        this.area_range = in.createTypedArrayList(LatLng.CREATOR);
        this.business_plan_id = in.readInt();
        this.create_time = in.readString();
        this.draw_type = in.readString();
        this.files = in.createTypedArrayList(FileBean.CREATOR);
        this.urls = in.createStringArrayList();
        this.extension_strategy = in.readString();
        this.id = in.readLong();
        this.priority = in.readInt();
        // readValue returns Object; the cast holds only because writeToParcel used writeValue at
        // this same position.
        this.store_plan_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.store_plan_name = in.readString();
    }
}
