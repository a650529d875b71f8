/*
 * Store plan record shared by the map point read and, through MapListStorePlanDetail, by the list
 * rows, which inherit every field and accessor here. All fields are mutable and set independently,
 * so a record can hold any mix of set and unset values. The setters store the lists and the Info
 * object as given, without copying, so a caller that edits them afterwards changes this record
 * too.
 */
package com.ixrazo.xlb.bean;

import com.ixrazo.xlb.responsebody.Info;

import java.util.List;

/**
 * Plain data holder for one map point. Unset int and boolean fields read as 0 and false, and unset
 * object fields read as null.
 */
public class StorePlanShortDetail {

    /**
     * The plan's own id; it shares the int type with business_plan_id, so passing one where the
     * other is meant compiles without complaint.
     */
    private int id;
    /**
     * Held as a String, while id is an int, so the two cannot be compared or swapped directly.
     */
    private String fid;
    private String name;
    //门店状态
    private String state;
    /**
     * follow_by and follow_state are both free strings that nothing keeps consistent, so a state
     * can be set with no follower named, or the reverse.
     */
    private String follow_by;
    // 门店标签跟进状态，未跟进、跟进中、非合作
    private String follow_state;
    private String address;
    /**
     * The setter stores this object itself, so edits made through another reference show in this
     * record.
     */
    private Info info;
    /**
     * files and flag_all_files are separate lists that start null; nothing here fills one from the
     * other.
     */
    private List<FileBean> files;
    private List<FileBean> flag_all_files;
    // 点位类型，由地图页在读取后设置（如 storeSite）
    private String type;
    //是否可以查看跟进门店
    private boolean allow_look;
    //业务计划id
    private int business_plan_id;
    //业务计划名称
    private String business_plan_name;
    //门店评价
    private String store_valuation;

    public int getId() {
        return id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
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


    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFollow_by() {
        return follow_by;
    }

    public void setFollow_by(String follow_by) {
        this.follow_by = follow_by;
    }

    public String getFollow_state() {
        return follow_state;
    }

    public void setFollow_state(String follow_state) {
        this.follow_state = follow_state;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public List<FileBean> getFiles() {
        return files;
    }

    public void setFiles(List<FileBean> files) {
        this.files = files;
    }

    public List<FileBean> getFlag_all_files() {
        return flag_all_files;
    }

    public void setFlag_all_files(List<FileBean> flag_all_files) {
        this.flag_all_files = flag_all_files;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Reads false when never set, so a missing value looks the same as a refusal.
     */
    public boolean isAllow_look() {
        return allow_look;
    }

    public void setAllow_look(boolean allow_look) {
        this.allow_look = allow_look;
    }

    /**
     * Reads 0 when never set. Nothing here tells an unset id from a real id of 0.
     */
    public int getBusiness_plan_id() {
        return business_plan_id;
    }

    public void setBusiness_plan_id(int business_plan_id) {
        this.business_plan_id = business_plan_id;
    }

    public String getBusiness_plan_name() {
        return business_plan_name;
    }

    public void setBusiness_plan_name(String business_plan_name) {
        this.business_plan_name = business_plan_name;
    }

    public String getStore_valuation() {
        return store_valuation;
    }

    public void setStore_valuation(String store_valuation) {
        this.store_valuation = store_valuation;
    }

    /**
     * Leaves out fid, flag_all_files and type, so two records that differ only in those print the
     * same text.
     */
    @Override
    public String toString() {
        // Quoted text for strings, while info and files print through their own toString.
        return "StorePlanShortDetail{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", state='" + state + '\'' +
                ", follow_by='" + follow_by + '\'' +
                ", follow_state='" + follow_state + '\'' +
                ", address='" + address + '\'' +
                ", info=" + info +
                ", files=" + files +
                ", allow_look=" + allow_look +
                ", business_plan_id=" + business_plan_id +
                ", business_plan_name='" + business_plan_name + '\'' +
                ", store_valuation='" + store_valuation + '\'' +
                '}';
    }
}
