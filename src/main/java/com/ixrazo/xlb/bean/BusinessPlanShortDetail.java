/*
 * Holds one business plan as read for the map: store, state, labels, area outline, files and
 * open-store areas. Every getter and setter only stores or returns its field, with no checks or
 * conversion. Lists are kept by reference.
 */
package com.ixrazo.xlb.bean;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * Plain data holder for one business plan on the map. Field names keep their snake_case spelling
 * and each accessor is named after its field, so renaming a field means renaming its getter and
 * setter too. Unset int fields read as 0 and unset object fields read as null.
 */
public class BusinessPlanShortDetail {

    //业务计划id
    private int id;
    //#门店名称
    private String name;
    //#创建业务计划时间
    private String create_time;
    //#计划状态:如 执行中、等待审核中、首次审核失败
    private String state;
    //#计划跟进状态
    private String schedule;
    //#门店要铺的业务结构
    private String structure_name;
    //#门店区域
    private String area_name;
    //#门店范围
    private List<LatLng> area_range;
    //#业务计划的附件列表
    private List<FileBean> files;
    //#是否开铺: int 1开铺
    private int open_store;
    //#合作等级
    private String level_name;
    //#业务计划标签名称集合
    private List<String> label_names;
    //#业务类型：如 新开店、加盟、转型店、行业合作
    private int main_label_id;
    /**
     * The name is stored apart from main_label_id, and nothing here keeps the two in step. Setting
     * one leaves the other as it was.
     */
    private String main_label_name;
    //#合作方式：小单、零售、经销商、终端上柜
    private int sub_label_id;
    /**
     * Same pairing as the main label: sub_label_id and sub_label_name are set independently and
     * are not checked against each other.
     */
    private String sub_label_name;
    //#区域名称（客流监测、推荐商圈）
    private String region_name;
    //#开店区域
    private List<OpenStoreAreaBean> store_open_area;
    //#点位类型，由地图页在读取后设置（如 businessPlan）
    private String type;




    /**
     * Reads 0 when never set; no id is checked here.
     */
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

    /**
     * The creation time stays the string it arrived as; nothing here parses or checks it.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * state and schedule are plain strings, and nothing here limits them to a fixed set, so
     * comparisons must match the exact text.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getStructure_name() {
        return structure_name;
    }

    public void setStructure_name(String structure_name) {
        this.structure_name = structure_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    /**
     * Returns the stored list itself, so changing it changes this plan's outline. It is null until
     * set.
     */
    public List<LatLng> getArea_range() {
        return area_range;
    }

    /**
     * Stores the list reference as given, without copying, so later changes to the caller's list
     * show up here. A null argument leaves the field null.
     */
    public void setArea_range(List<LatLng> area_range) {
        this.area_range = area_range;
    }


    /**
     * Follows the same reference rule as area_range: the FileBean list is returned as stored, or
     * null.
     */
    public List<FileBean> getFiles() {
        return files;
    }

    public void setFiles(List<FileBean> files) {
        this.files = files;
    }

    /**
     * Kept as an int rather than a boolean. The only meaning given is that 1 marks an opened
     * store, and 0 is also what an unset field reads as.
     */
    public int getOpen_store() {
        return open_store;
    }

    public void setOpen_store(int open_store) {
        this.open_store = open_store;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    /**
     * label_names holds names only, with no ids. The main and sub labels each have their own id
     * and name fields.
     */
    public List<String> getLabel_names() {
        return label_names;
    }

    public void setLabel_names(List<String> label_names) {
        this.label_names = label_names;
    }

    /**
     * Reads 0 when unset, as sub_label_id does.
     */
    public int getMain_label_id() {
        return main_label_id;
    }

    public void setMain_label_id(int main_label_id) {
        this.main_label_id = main_label_id;
    }

    public String getMain_label_name() {
        return main_label_name;
    }

    public void setMain_label_name(String main_label_name) {
        this.main_label_name = main_label_name;
    }

    public int getSub_label_id() {
        return sub_label_id;
    }

    public void setSub_label_id(int sub_label_id) {
        this.sub_label_id = sub_label_id;
    }

    public String getSub_label_name() {
        return sub_label_name;
    }

    public void setSub_label_name(String sub_label_name) {
        this.sub_label_name = sub_label_name;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    /**
     * Returns the OpenStoreAreaBean list by reference; it is null until set.
     */
    public List<OpenStoreAreaBean> getStore_open_area() {
        return store_open_area;
    }

    public void setStore_open_area(List<OpenStoreAreaBean> store_open_area) {
        this.store_open_area = store_open_area;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints the fields from id through sub_label_name in declaration order. region_name,
     * store_open_area and type are not part of the text.
     */
    @Override
    public String toString() {
        // Strings are quoted, while lists print through their own toString. A null field prints as
        // the text null, not as an empty value.
        return "BusinessPlanShortDetail{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", create_time='" + create_time + '\'' +
                ", state='" + state + '\'' +
                ", schedule='" + schedule + '\'' +
                ", structure_name='" + structure_name + '\'' +
                ", area_name='" + area_name + '\'' +
                ", area_range=" + area_range +
                ", files=" + files +
                ", open_store=" + open_store +
                ", level_name='" + level_name + '\'' +
                ", label_names=" + label_names +
                ", main_label_id=" + main_label_id +
                ", main_label_name='" + main_label_name + '\'' +
                ", sub_label_id=" + sub_label_id +
                ", sub_label_name='" + sub_label_name + '\'' +
                '}';
    }
}
