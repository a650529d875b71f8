/*
 * Mutable data holder: every field is private and is read through a plain accessor, so a value
 * handed to a setter comes back unchanged from its getter, with no checks, no derived fields and
 * no call order to respect. The type parameter T gives the type of both details and
 * store_plan_charge_details, so one instantiation fixes both. Lists and nested beans (FileBean,
 * ContentBean, LandlordBean, Info, StorePlanWarning) are kept by reference. toString joins most
 * fields into a single line of text.
 */
package com.ixrazo.xlb.bean;

import java.util.List;

/**
 * T is shared by details and store_plan_charge_details, so MapStorePlanDetailReponseBean<Foo>
 * makes both getters return Foo; if the two payloads need different types, T has to be a common
 * supertype such as Object, and each caller casts for itself.
 */
public class MapStorePlanDetailReponseBean<T> {
    /**
     * 地址
     */
    private String address;
    /**
     * 页面展示附件列表集合-自己附件
     */
    private List<FileBean> all_files;
    /**
     * 是否可以查看跟进门店
     */
    private boolean allow_look;
    /**
     * 区域编码
     */
    private int area_code;
    /**
     * 门店区域名称
     */
    private String area_name;
    /**
     * 业务计划id
     */
    private int business_plan_id;
    /**
     * 业务计划名称
     */
    private String business_plan_name;
    /**
     * 客户名称
     */
    private String client_name;

    /**
     * 公司id
     */
    private int company_id;
    /**
     * 竞争对手标签的所有标签id
     */
    private List<Integer> competitor_mark_ids;
    /**
     * 客户/门店详情的内容
     */
    private List<ContentBean> content;
    /**
     * 创建人
     */
    private String create_by;
    /**
     * A primitive int defaults to 0, so a bean whose create_day was never set reads the same as
     * one set to 0; no sentinel tells the two apart.
     */
    private int create_day;
    /**
     * 创建时间
     */
    private String create_time;
    /**
     * 最迟签约时间
     */
    private String deadline_date;
    /**
     * 当前标签对应的详细信息
     */
    private T details;
    /**
     * 距离当前位置距离
     */
    private long distance;
    /**
     * #页面的展示附件列表集合-去掉自己上传附件
     */
    private List<FileBean> files;
    /**
     * 标签在第一次审批时的审批人
     */
    private String first_audit_by;
    /**
     * 标签在第一次审批时的审批时间
     */
    private String first_audit_time;
    /**
     * #页面的展示附件列表集合-flag_自己上传附件
     */
    private List<FileBean> flag_all_files;
    /**
     * 是否为转型店
     */
    private boolean flipped_store;
    /**
     * 跟进人
     */
    private String follow_by;
    /**
     * 跟进次数
     */
    private long follow_count;
    /**
     * 跟进人erp用户id
     */
    private long follow_erp_user_id;
    /**
     * 跟进记录id
     */
    private long follow_id;
    /**
     * 跟进人名称
     */
    private String follow_name;
    /**
     * 跟进状态，如 未跟进、跟进中
     */
    private String follow_state;
    /**
     * 跟进时间
     */
    private String follow_time;
    /**
     * #详细地址
     */
    private String full_address;
    /**
     * 标签id
     */
    private int id;
    /**
     * #门店信息
     */
    private Info info;
    private String init_by;
    private String init_time;
    /**
     * 房东信息
     */
    private List<LandlordBean> landlords;
    /**
     * #门店名称
     */
    private String name;
    /**
     * 是否开铺
     */
    private int open_store;
    /**
     * 组织id
     */
    private long org_id;
    /**
     * 组织名称
     */
    private String org_name;
    /**
     * 是否外勤
     */
    private boolean outside;
    /**
     * 联系方式
     */
    private String phone;
    /**
     * 标签在拒绝时的审批人
     */
    private String reject_by;
    /**
     * 标签在拒绝时的时间
     */
    private String reject_time;
    /**
     * 门店标签状态，已成交合作、放弃合作、进展中、跟进中、未跟进
     */
    private String result;
    /**
     * 标签在第二次审批时的审批人
     */
    private String second_audit_by;
    /**
     * 标签在第二次审批时的审批时间
     */
    private String second_audit_time;
    /**
     * 标签的收录方式
     */
    private String sign_type;
    /**
     * 标签的来源
     */
    private String source;
    /**
     *   状态
     */
    private String state;
    /**
     * 点位fid
     */
    private String fid;
    /**
     * 关联的申请单fid
     */
    private String store_apply_fid;
    /**
     * 申请门店名称
     */
    private String store_apply_name;
    /**
     * #门店区域 清晰划定/模糊划定
     */
    private String store_area_type;
    /**
     * #门店属性
     */
    private String store_attributes;
    /**
     * #合作等级
     */
    private String store_level;
    /**
     * 业务单负责人详情
     */
    private T store_plan_charge_details;
    /**
     * 当前标签对应的业务计划id
     */
    private int store_plan_id;
    /**
     * 门店类型id
     */
    private int store_type_id;
    /**
     * 门店类型名称
     */
    private String store_type_name;
    /**
     * 门店评价
     */
    private String store_valuation;
    /**
     * 门店子类型id
     */
    private int sub_store_type_id;
    /**
     * 门店子类型名称
     */
    private String sub_store_type_name;
    /**
     * 更改人
     */
    private String update_by;
    /**
     * 更改时间
     */
    private String update_time;

    /**
     * 爆单状态
     */
    private StorePlanWarning warning;

    /**
     * warning is the only StorePlanWarning field; toString does not print it, so a bean's text
     * dump never shows the warning state.
     */
    public StorePlanWarning getWarning() {
        return warning;
    }

    public void setWarning(StorePlanWarning warning) {
        this.warning = warning;
    }

    /**
     * store_plan_id, business_plan_id and id are three separate ints; setting one never changes
     * the others, and each reads 0 until set.
     */
    public int getStore_plan_id() {
        return store_plan_id;
    }

    public void setStore_plan_id(int store_plan_id) {
        this.store_plan_id = store_plan_id;
    }

    /**
     * 是否分享
     */
    private boolean is_share;

    /**
     * By JavaBeans boolean naming, isIs_share/setIs_share form the property "is_share"; renaming
     * either method changes the property name that introspection-based tools see, and the pair
     * must keep matching names to be seen as one read/write property.
     */
    public boolean isIs_share() {
        return is_share;
    }

    public void setIs_share(boolean is_share) {
        this.is_share = is_share;
    }

    /**
     * follow_name and follow_by are independent strings; nothing here copies one into the other,
     * so a caller that needs both must set both.
     */
    public String getFollow_name() {
        return follow_name;
    }

    public void setFollow_name(String follow_name) {
        this.follow_name = follow_name;
    }

    /**
     * follow_erp_user_id is a long, like erp_user_id below, and starts at 0 when unset.
     */
    public long getFollow_erp_user_id() {
        return follow_erp_user_id;
    }

    public void setFollow_erp_user_id(long follow_erp_user_id) {
        this.follow_erp_user_id = follow_erp_user_id;
    }


    /**
     * These accessors come before the field they use; in Java, field position inside the class
     * body does not matter for methods, so erp_user_id is available here.
     */
    public long getErp_user_id() {
        return erp_user_id;
    }

    public void setErp_user_id(long erp_user_id) {
        this.erp_user_id = erp_user_id;
    }

    /**
     * Not printed by toString, nor are is_share, follow_name, follow_erp_user_id, store_plan_id,
     * fid, store_open_area and store_open_area_id.
     */
    private long erp_user_id;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * also changes what this bean holds; the same goes for the other List getters and setters.
     */
    public List<FileBean> getAll_files() {
        return all_files;
    }

    public void setAll_files(List<FileBean> all_files) {
        this.all_files = all_files;
    }

    /**
     * Booleans start as false, so an unset allow_look reads the same as an explicit false.
     */
    public boolean isAllow_look() {
        return allow_look;
    }

    public void setAllow_look(boolean allow_look) {
        this.allow_look = allow_look;
    }

    /**
     * area_code is an int with no range check; any value, negatives included, is kept.
     */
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

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    /**
     * The list holds boxed Integer values, so an element can be null and unboxing it to int would
     * throw NullPointerException.
     */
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

    /**
     * After erasure T is Object at runtime, so storing the wrong type through a raw or unchecked
     * reference fails only at the caller's cast, for example with ClassCastException on assignment
     * to Foo.
     */
    public T getDetails() {
        return details;
    }

    public void setDetails(T details) {
        this.details = details;
    }

    /**
     * distance is a long, and this class fixes no unit for it; it is stored and printed as given.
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

    public List<FileBean> getFlag_all_files() {
        return flag_all_files;
    }

    public void setFlag_all_files(List<FileBean> flag_all_files) {
        this.flag_all_files = flag_all_files;
    }

    /**
     * flipped_store, like the other booleans, has an is-prefixed getter, so its property name is
     * flipped_store.
     */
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

    /**
     * follow_count is a long, with no check that it stays non-negative.
     */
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * info is stored by reference; changes made through the returned Info show up here too.
     */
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

    /**
     * open_store is an int, not a boolean, so no fixed set of values is enforced; 0, 1 or any
     * other int is kept.
     */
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

    /**
     * result, follow_state and state are free text; the values listed in their Javadoc are not
     * checked, so any string, or null, is accepted.
     */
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

    public String getFid() {
        return fid;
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

    /**
     * This shares T with details, so both getters return the same static type.
     */
    public T getStore_plan_charge_details() {
        return store_plan_charge_details;
    }

    public void setStore_plan_charge_details(T store_plan_charge_details) {
        this.store_plan_charge_details = store_plan_charge_details;
    }

    /**
     * store_open_area and store_open_area_id are independent: the flag can be false while the id
     * is non-zero, and the reverse, unless callers keep them in step.
     */
    private boolean store_open_area;

    public boolean isStore_open_area() {
        return store_open_area;
    }

    public void setStore_open_area(boolean store_open_area) {
        this.store_open_area = store_open_area;
    }

    public long getStore_open_area_id() {
        return store_open_area_id;
    }

    public void setStore_open_area_id(long store_open_area_id) {
        this.store_open_area_id = store_open_area_id;
    }

    private long store_open_area_id;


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

    /**
     * Fields appear in roughly declaration order; String fields are quoted in single quotes and
     * other values are joined through their own toString, so lists and nested beans print however
     * those classes format themselves.
     */
    @Override
    public String toString() {
        // A null String still gets quotes: address == null and area_code == 7 print as
        // "address='null'" and "area_code=7".
        return "MapStorePlanDetailReponseBean{" +
                "address='" + address + '\'' +
                ", all_files=" + all_files +
                ", allow_look=" + allow_look +
                ", area_code=" + area_code +
                ", area_name='" + area_name + '\'' +
                ", business_plan_id=" + business_plan_id +
                ", business_plan_name='" + business_plan_name + '\'' +
                ", client_name='" + client_name + '\'' +
                ", company_id=" + company_id +
                ", competitor_mark_ids=" + competitor_mark_ids +
                ", content=" + content +
                ", create_by='" + create_by + '\'' +
                ", create_day=" + create_day +
                ", create_time='" + create_time + '\'' +
                ", deadline_date='" + deadline_date + '\'' +
                ", details=" + details +
                ", distance=" + distance +
                ", files=" + files +
                ", first_audit_by='" + first_audit_by + '\'' +
                ", first_audit_time='" + first_audit_time + '\'' +
                ", flag_all_files=" + flag_all_files +
                ", flipped_store=" + flipped_store +
                ", follow_by='" + follow_by + '\'' +
                ", follow_count=" + follow_count +
                ", follow_id=" + follow_id +
                ", follow_state='" + follow_state + '\'' +
                ", follow_time='" + follow_time + '\'' +
                ", full_address='" + full_address + '\'' +
                ", id=" + id +
                ", info=" + info +
                ", init_by='" + init_by + '\'' +
                ", init_time='" + init_time + '\'' +
                ", landlords=" + landlords +
                ", name='" + name + '\'' +
                ", open_store=" + open_store +
                ", org_id=" + org_id +
                ", org_name='" + org_name + '\'' +
                ", outside=" + outside +
                ", phone='" + phone + '\'' +
                ", reject_by='" + reject_by + '\'' +
                ", reject_time='" + reject_time + '\'' +
                ", result='" + result + '\'' +
                ", second_audit_by='" + second_audit_by + '\'' +
                ", second_audit_time='" + second_audit_time + '\'' +
                ", sign_type='" + sign_type + '\'' +
                ", source='" + source + '\'' +
                ", state='" + state + '\'' +
                ", store_apply_fid='" + store_apply_fid + '\'' +
                ", store_apply_name='" + store_apply_name + '\'' +
                ", store_area_type='" + store_area_type + '\'' +
                ", store_attributes='" + store_attributes + '\'' +
                ", store_level='" + store_level + '\'' +
                ", store_plan_charge_details=" + store_plan_charge_details +
                ", store_type_id=" + store_type_id +
                ", store_type_name='" + store_type_name + '\'' +
                ", store_valuation='" + store_valuation + '\'' +
                ", sub_store_type_id=" + sub_store_type_id +
                ", sub_store_type_name='" + sub_store_type_name + '\'' +
                ", update_by='" + update_by + '\'' +
                ", update_time='" + update_time + '\'' +
                '}';
    }
}
