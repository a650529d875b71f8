/*
 * Mutable data holder for one share record of a store plan: each private field has a plain getter
 * and setter, values pass through unchanged, and toString joins every field into one line. The
 * share's fields are independent of each other; nothing here works out expiry, validity or counts
 * from other fields.
 */
package com.ixrazo.xlb.bean;

import java.util.List;

/**
 * Not generic, unlike MapStorePlanDetailReponseBean; all fields are concrete types.
 */
public class MapStorePlanDetailShareBean {

    private int id;
    private String client_name;
    private int company_id;
    private String create_by;
    private String create_time;
    /**
     * expire_time is kept as text; no date parsing or comparison is done here.
     */
    private String expire_time;
    private List<LookFileBean> look_files;
    private String look_result;
    private String look_time;
    /**
     * look_urls and look_files are separate lists with no size link; one can be empty while the
     * other is not.
     */
    private List<String> look_urls;
    /**
     * share_key is stored and printed as given, so toString output contains the key in plain text.
     */
    private String share_key;
    private int store_plan_id;
    private String store_plan_name;
    /**
     * times is an int with no bound; it starts at 0 and changes only through setTimes.
     */
    private int times;
    private String url;
    private String user_phone;
    /**
     * valid is a plain flag: nothing here recomputes it from expire_time or valid_period, so it
     * stays as last set, defaulting to false.
     */
    private boolean valid;
    /**
     * valid_period is an int with no unit fixed in this class; it defaults to 0.
     */
    private int valid_period;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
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

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public List<LookFileBean> getLook_files() {
        return look_files;
    }

    public void setLook_files(List<LookFileBean> look_files) {
        this.look_files = look_files;
    }

    public String getLook_result() {
        return look_result;
    }

    public void setLook_result(String look_result) {
        this.look_result = look_result;
    }

    public String getLook_time() {
        return look_time;
    }

    public void setLook_time(String look_time) {
        this.look_time = look_time;
    }

    public List<String> getLook_urls() {
        return look_urls;
    }

    public void setLook_urls(List<String> look_urls) {
        this.look_urls = look_urls;
    }

    public String getShare_key() {
        return share_key;
    }

    public void setShare_key(String share_key) {
        this.share_key = share_key;
    }

    public int getStore_plan_id() {
        return store_plan_id;
    }

    public void setStore_plan_id(int store_plan_id) {
        this.store_plan_id = store_plan_id;
    }

    public String getStore_plan_name() {
        return store_plan_name;
    }

    public void setStore_plan_name(String store_plan_name) {
        this.store_plan_name = store_plan_name;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public int getValid_period() {
        return valid_period;
    }

    public void setValid_period(int valid_period) {
        this.valid_period = valid_period;
    }

    @Override
    public String toString() {
        // Every field is printed: a null String prints as 'null' in quotes, and lists print
        // through their own toString, for example look_urls=[a, b].
        return "MapStorePlanDetailShareBean{" +
                "id=" + id +
                ", client_name='" + client_name + '\'' +
                ", company_id=" + company_id +
                ", create_by='" + create_by + '\'' +
                ", create_time='" + create_time + '\'' +
                ", expire_time='" + expire_time + '\'' +
                ", look_files=" + look_files +
                ", look_result='" + look_result + '\'' +
                ", look_time='" + look_time + '\'' +
                ", look_urls=" + look_urls +
                ", share_key='" + share_key + '\'' +
                ", store_plan_id=" + store_plan_id +
                ", store_plan_name='" + store_plan_name + '\'' +
                ", times=" + times +
                ", url='" + url + '\'' +
                ", user_phone='" + user_phone + '\'' +
                ", valid=" + valid +
                ", valid_period=" + valid_period +
                '}';
    }
}
