/*
 * Mutable request object carrying one store record. It covers identity and organisation, address
 * and area, classification by type and level, and audit, rejection, follow-up and creation trails.
 * It also holds attached file lists, content entries, landlords, a nested info object and sharing
 * flags. Each accessor reads or writes one field directly with no validation, and the class
 * defines no toString of its own. Primitive fields start at 0 or false and cannot be told apart
 * from a value set to zero or false, while strings, lists and info start as null.
 */
package com.ixrazo.xlb.requestbody;

import com.ixrazo.xlb.bean.ContentBean;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.Info;
import com.ixrazo.xlb.bean.LandlordBean;
import com.quaderel.mvplibrary.network.BaseRequest;

import java.util.List;

public class MapStoreEditRequest extends BaseRequest {
    /**
     * The accessors for is_share and follow_erp_user_id come first while their fields are declared
     * last. isIs_share follows the is-prefix getter form for a primitive boolean whose name
     * already begins with is.
     */
    public boolean isIs_share() {
        return is_share;
    }

    public void setIs_share(boolean is_share) {
        this.is_share = is_share;
    }

    /**
     * follow_erp_user_id is a primitive long, so a value that was never set reads as 0.
     */
    public long getFollow_erp_user_id() {
        return follow_erp_user_id;
    }

    public void setFollow_erp_user_id(long follow_erp_user_id) {
        this.follow_erp_user_id = follow_erp_user_id;
    }

    /**
     * address and full_address are independent strings; setting one leaves the other unchanged.
     */
    private String address;
    /**
     * Three separate FileBean lists are kept: all_files, files and flag_all_files. None is derived
     * from another, so each is set on its own.
     */
    private List<FileBean> all_files;
    private boolean allow_look;
    /**
     * area_code is an int and area_name a string, stored apart; nothing here checks that they
     * describe the same area.
     */
    private int area_code;
    private String area_name;
    /**
     * business_plan_id is an int while the record's id, org_id and follow ids are longs, so a plan
     * id above Integer.MAX_VALUE cannot be held in this field.
     */
    private int business_plan_id;
    private String business_plan_name;
    private String client_name;
    /**
     * Competitor marks are a list of boxed Integer ids, kept by reference and null until set.
     */
    private List<Integer> competitor_mark_ids;
    private List<ContentBean> content;
    private String create_by;
    /**
     * create_day is an int that defaults to 0. Time fields such as create_time, deadline_date and
     * the audit times are plain strings, with no date parsing or format check in this class.
     */
    private int create_day;
    private String create_time;
    private String deadline_date;
    /**
     * distance is a long, so a fractional distance has to be rounded or truncated by the caller
     * before it is set.
     */
    private long distance;
    private List<FileBean> files;
    private String first_audit_by;
    private String first_audit_time;
    private List<FileBean> flag_all_files;
    private boolean flipped_store;
    private String follow_by;
    /**
     * follow_count and follow_id default to 0 like the other primitive numbers.
     */
    private long follow_count;
    private long follow_id;
    private String follow_state;
    private String follow_time;
    private String full_address;
    private long id;
    /**
     * Nested Info object. The setter stores the caller's instance, so later edits to that instance
     * change what this request carries.
     */
    private Info info;
    private String init_by;
    private String init_time;
    private List<LandlordBean> landlords;
    private String name;
    /**
     * open_store is an int rather than a boolean, so any int value is accepted, not only 0 and 1.
     */
    private int open_store;
    private long org_id;
    private String org_name;
    /**
     * outside, flipped_store and allow_look are primitive booleans that default to false and can
     * never be null.
     */
    private boolean outside;
    private String phone;
    private String reject_by;
    private String reject_time;
    private String result;
    private String second_audit_by;
    private String second_audit_time;
    /**
     * sign_type, source, state and the store_* text fields are free strings; no fixed set of
     * allowed values is checked here.
     */
    private String sign_type;
    private String source;
    private String state;
    private String store_apply_fid;
    private String store_apply_name;
    private String store_area_type;
    private String store_attributes;
    private String store_level;
    /**
     * Store type and sub-type each appear twice, as an int id and a name string, with no link kept
     * between the id and the name.
     */
    private int store_type_id;
    private String store_type_name;
    private String store_valuation;
    private int sub_store_type_id;
    private String sub_store_type_name;
    private String update_by;
    private String update_time;
    /**
     * Declared last in the class, though their accessors are placed first.
     */
    private boolean is_share;
    private long follow_erp_user_id;

    public String getAddress() {
        return address;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public List<FileBean> getAll_files() {
        return all_files;
    }

    /**
     * Like every list setter here, this keeps the caller's list object instead of copying it.
     */
    public void setAll_files(List<FileBean> all_files) {
        this.all_files = all_files;
    }

    public boolean isAllow_look() {
        return allow_look;
    }

    public void setAllow_look(boolean allow_look) {
        this.allow_look = allow_look;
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

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public List<Integer> getCompetitor_mark_ids() {
        return competitor_mark_ids;
    }

    public void setCompetitor_mark_ids(List<Integer> competitor_mark_ids) {
        this.competitor_mark_ids = competitor_mark_ids;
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

    public int getCreate_day() {
        return create_day;
    }

    public void setCreate_day(int create_day) {
        this.create_day = create_day;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDeadline_date() {
        return deadline_date;
    }

    public void setDeadline_date(String deadline_date) {
        this.deadline_date = deadline_date;
    }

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

    public List<FileBean> getFlag_all_files() {
        return flag_all_files;
    }

    public void setFlag_all_files(List<FileBean> flag_all_files) {
        this.flag_all_files = flag_all_files;
    }

    public boolean isFlipped_store() {
        return flipped_store;
    }

    public void setFlipped_store(boolean flipped_store) {
        this.flipped_store = flipped_store;
    }

    public String getFollow_by() {
        return follow_by;
    }

    public void setFollow_by(String follow_by) {
        this.follow_by = follow_by;
    }

    public long getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(long follow_count) {
        this.follow_count = follow_count;
    }

    public long getFollow_id() {
        return follow_id;
    }

    public void setFollow_id(long follow_id) {
        this.follow_id = follow_id;
    }

    public String getFollow_state() {
        return follow_state;
    }

    public void setFollow_state(String follow_state) {
        this.follow_state = follow_state;
    }

    public String getFollow_time() {
        return follow_time;
    }

    public void setFollow_time(String follow_time) {
        this.follow_time = follow_time;
    }

    public String getFull_address() {
        return full_address;
    }

    public void setFull_address(String full_address) {
        this.full_address = full_address;
    }

    public long getId() {
        return id;
    }

    /**
     * The id is stored as given; 0, negative values and ids already used elsewhere all pass
     * through unchecked.
     */
    public void setId(long id) {
        this.id = id;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public String getInit_by() {
        return init_by;
    }

    public void setInit_by(String init_by) {
        this.init_by = init_by;
    }

    public String getInit_time() {
        return init_time;
    }

    public void setInit_time(String init_time) {
        this.init_time = init_time;
    }

    public List<LandlordBean> getLandlords() {
        return landlords;
    }

    public void setLandlords(List<LandlordBean> landlords) {
        this.landlords = landlords;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public boolean isOutside() {
        return outside;
    }

    public void setOutside(boolean outside) {
        this.outside = outside;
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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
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

    public String getSign_type() {
        return sign_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStore_apply_fid() {
        return store_apply_fid;
    }

    public void setStore_apply_fid(String store_apply_fid) {
        this.store_apply_fid = store_apply_fid;
    }

    public String getStore_apply_name() {
        return store_apply_name;
    }

    public void setStore_apply_name(String store_apply_name) {
        this.store_apply_name = store_apply_name;
    }

    public String getStore_area_type() {
        return store_area_type;
    }

    public void setStore_area_type(String store_area_type) {
        this.store_area_type = store_area_type;
    }

    public String getStore_attributes() {
        return store_attributes;
    }

    public void setStore_attributes(String store_attributes) {
        this.store_attributes = store_attributes;
    }

    public String getStore_level() {
        return store_level;
    }

    public void setStore_level(String store_level) {
        this.store_level = store_level;
    }

    public int getStore_type_id() {
        return store_type_id;
    }

    public void setStore_type_id(int store_type_id) {
        this.store_type_id = store_type_id;
    }

    public String getStore_type_name() {
        return store_type_name;
    }

    public void setStore_type_name(String store_type_name) {
        this.store_type_name = store_type_name;
    }

    public String getStore_valuation() {
        return store_valuation;
    }

    public void setStore_valuation(String store_valuation) {
        this.store_valuation = store_valuation;
    }

    public int getSub_store_type_id() {
        return sub_store_type_id;
    }

    public void setSub_store_type_id(int sub_store_type_id) {
        this.sub_store_type_id = sub_store_type_id;
    }

    public String getSub_store_type_name() {
        return sub_store_type_name;
    }

    public void setSub_store_type_name(String sub_store_type_name) {
        this.sub_store_type_name = sub_store_type_name;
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

}
