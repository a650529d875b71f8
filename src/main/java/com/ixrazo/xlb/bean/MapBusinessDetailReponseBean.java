/*
 * Carries one detailed map business record as a single object: identity and audit fields, label
 * and level names, area data including a polygon of AMap LatLng points, several file lists, and a
 * details value whose type the caller picks through the type parameter T. Every field is reached
 * only through its own getter and setter with no checks or conversions, so the bean returns
 * exactly what it was given, including live list references. toString joins most fields into one
 * debug string; no state is shared between instances and no call order is required.
 */
package com.ixrazo.xlb.bean;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * T is erased at runtime, so an instance keeps no record of the concrete details type; code that
 * fills details reflectively must be told that type separately, and a raw use makes getDetails
 * return Object.
 */
public class MapBusinessDetailReponseBean<T> {

    /**
     * A long, so ids beyond int's 2147483647 limit fit here, unlike the int id and company_id
     * fields below.
     */
    private long head_erp_user_id;
    private List<FileBean> all_files;
    private int area_code;
    private String area_name;
    /**
     * Each element is an AMap LatLng point; the list order is kept as given, and nothing here
     * checks the point count or closes the shape back to its first point.
     */
    private List<LatLng> area_range;
    private int company_id;
    private String competitor;
    private List<ContentBean> content;
    private String create_by;
    private String create_time;
    /**
     * A long, so only whole numbers fit and any fractional part must be dropped before setting; 0
     * when unset.
     */
    private long distance;
    /**
     * Typed by the caller's choice of T and stored without checks; null until setDetails is
     * called.
     */
    private T details;
    private List<FileBean> files;
    private String first_audit_by;
    private String first_audit_time;
    private List<FileBean> flag_all_files;
    private String follow_by;
    private int follow_id;
    private String head_by;
    private int id;
    private String init_by;
    private String level_name;
    private int main_label_id;
    private String main_label_name;
    private String name;
    private boolean no_full_ponit;
    private int open_store;
    /**
     * A long like head_erp_user_id, so it holds ids wider than an int.
     */
    private long org_id;
    private String org_name;
    /**
     * A double, so fractional values fit, and 12000 prints as 12000.0 through toString.
     */
    private double population;
    private String phone;
    private String reject_by;
    private String reject_time;
    private String schedule;
    private String second_audit_by;
    private String second_audit_time;
    private String state;
    private List<OpenStoreAreaBean> store_open_area;
    /**
     * An int count that defaults to 0 when never set.
     */
    private int store_plan_count;
    private int sub_label_id;
    private String sub_label_name;
    /**
     * Held as text rather than a number, so any arithmetic on it needs parsing first.
     */
    private String total_area;
    private String update_by;
    private String update_time;
    private String draw_type;

    /**
     * A String, not a boolean, so it holds whatever text is set, and null when unset, rather than
     * true or false.
     */
    private String is_share;

    public long getHead_erp_user_id() {
        return head_erp_user_id;
    }

    public void setHead_erp_user_id(long head_erp_user_id) {
        this.head_erp_user_id = head_erp_user_id;
    }

    /**
     * Returns the text as set; callers comparing it against an expected value must handle null.
     */
    public String getIs_share() {
        return is_share;
    }

    public void setIs_share(String is_share) {
        this.is_share = is_share;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean; null if never
     * set.
     */
    public List<FileBean> getAll_files() {
        return all_files;
    }

    public void setAll_files(List<FileBean> all_files) {
        this.all_files = all_files;
    }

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

    /**
     * Returns the live point list; reordering it changes the shape those points describe.
     */
    public List<LatLng> getArea_range() {
        return area_range;
    }

    public void setArea_range(List<LatLng> area_range) {
        this.area_range = area_range;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getCompetitor() {
        return competitor;
    }

    public void setCompetitor(String competitor) {
        this.competitor = competitor;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Returns the stored object typed as T, or null if setDetails was never called.
     */
    public T getDetails() {
        return details;
    }

    public void setDetails(T details) {
        this.details = details;
    }

    /**
     * Returns 0 when never set, the same as a real distance of 0.
     */
    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public List<FileBean> getFiles() {
        return files;
    }

    public void setFiles(List<FileBean> files) {
        this.files = files;
    }

    public String getFirst_audit_by() {
        return first_audit_by;
    }

    public void setFirst_audit_by(String first_audit_by) {
        this.first_audit_by = first_audit_by;
    }

    public String getFirst_audit_time() {
        return first_audit_time;
    }

    public void setFirst_audit_time(String first_audit_time) {
        this.first_audit_time = first_audit_time;
    }

    /**
     * Another live list, kept apart from all_files and files; this class neither merges nor
     * compares them.
     */
    public List<FileBean> getFlag_all_files() {
        return flag_all_files;
    }

    public void setFlag_all_files(List<FileBean> flag_all_files) {
        this.flag_all_files = flag_all_files;
    }

    public String getFollow_by() {
        return follow_by;
    }

    public void setFollow_by(String follow_by) {
        this.follow_by = follow_by;
    }

    public int getFollow_id() {
        return follow_id;
    }

    public void setFollow_id(int follow_id) {
        this.follow_id = follow_id;
    }

    public String getHead_by() {
        return head_by;
    }

    public void setHead_by(String head_by) {
        this.head_by = head_by;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInit_by() {
        return init_by;
    }

    public void setInit_by(String init_by) {
        this.init_by = init_by;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isNo_full_ponit() {
        return no_full_ponit;
    }

    public void setNo_full_ponit(boolean no_full_ponit) {
        this.no_full_ponit = no_full_ponit;
    }

    public int getOpen_store() {
        return open_store;
    }

    public void setOpen_store(int open_store) {
        this.open_store = open_store;
    }

    public long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public double getPopulation() {
        return population;
    }

    public void setPopulation(double population) {
        this.population = population;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReject_by() {
        return reject_by;
    }

    public void setReject_by(String reject_by) {
        this.reject_by = reject_by;
    }

    public String getReject_time() {
        return reject_time;
    }

    public void setReject_time(String reject_time) {
        this.reject_time = reject_time;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getSecond_audit_by() {
        return second_audit_by;
    }

    public void setSecond_audit_by(String second_audit_by) {
        this.second_audit_by = second_audit_by;
    }

    public String getSecond_audit_time() {
        return second_audit_time;
    }

    public void setSecond_audit_time(String second_audit_time) {
        this.second_audit_time = second_audit_time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the live list of OpenStoreAreaBean items or null when unset.
     */
    public List<OpenStoreAreaBean> getStore_open_area() {
        return store_open_area;
    }

    public void setStore_open_area(List<OpenStoreAreaBean> store_open_area) {
        this.store_open_area = store_open_area;
    }

    public int getStore_plan_count() {
        return store_plan_count;
    }

    public void setStore_plan_count(int store_plan_count) {
        this.store_plan_count = store_plan_count;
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

    public String getTotal_area() {
        return total_area;
    }

    public void setTotal_area(String total_area) {
        this.total_area = total_area;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getDraw_type() {
        return draw_type;
    }

    public void setDraw_type(String draw_type) {
        this.draw_type = draw_type;
    }

    /**
     * Overrides Object.toString so logging the record shows field values.
     */
    @Override
    public String toString() {
        // Quotes each String field so a null one prints as 'null', prints numbers bare, and prints
        // details, each list and each LatLng through their own toString; a new bean yields
        // all_files=null, area_code=0, area_name='null' at the start.
        return "MapBusinessDetailReponseBean{" +
                "all_files=" + all_files +
                ", area_code=" + area_code +
                ", area_name='" + area_name + '\'' +
                ", area_range=" + area_range +
                ", company_id=" + company_id +
                ", competitor='" + competitor + '\'' +
                ", content=" + content +
                ", create_by='" + create_by + '\'' +
                ", create_time='" + create_time + '\'' +
                ", details=" + details +
                ", distance=" + distance +
                ", files=" + files +
                ", first_audit_by='" + first_audit_by + '\'' +
                ", first_audit_time='" + first_audit_time + '\'' +
                ", flag_all_files=" + flag_all_files +
                ", follow_by='" + follow_by + '\'' +
                ", follow_id=" + follow_id +
                ", head_by='" + head_by + '\'' +
                ", id=" + id +
                ", init_by='" + init_by + '\'' +
                ", level_name='" + level_name + '\'' +
                ", main_label_id=" + main_label_id +
                ", main_label_name='" + main_label_name + '\'' +
                ", name='" + name + '\'' +
                ", no_full_ponit=" + no_full_ponit +
                ", open_store=" + open_store +
                ", org_id=" + org_id +
                ", org_name='" + org_name + '\'' +
                ", population=" + population +
                ", phone='" + phone + '\'' +
                ", reject_by='" + reject_by + '\'' +
                ", reject_time='" + reject_time + '\'' +
                ", schedule='" + schedule + '\'' +
                ", second_audit_by='" + second_audit_by + '\'' +
                ", second_audit_time='" + second_audit_time + '\'' +
                ", state='" + state + '\'' +
                ", store_open_area=" + store_open_area +
                ", store_plan_count=" + store_plan_count +
                ", sub_label_id=" + sub_label_id +
                ", sub_label_name='" + sub_label_name + '\'' +
                ", total_area='" + total_area + '\'' +
                ", update_by='" + update_by + '\'' +
                ", update_time='" + update_time + '\'' +
                ", draw_type='" + draw_type + '\'' +
                '}';
    }
}
