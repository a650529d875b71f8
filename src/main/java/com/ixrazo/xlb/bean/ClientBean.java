/*
 * Holds one client record as a flat set of mutable fields. Each field has a plain getter and
 * setter that read or write it directly, with no validation, conversion or side effects. Field and
 * accessor names keep their snake_case form, and boolean fields get an is-prefixed getter. Several
 * facts are stored in more than one field, such as ids beside names or a flag beside a score.
 * Nothing in the class keeps those copies consistent, so a caller that changes one must update the
 * others itself. No method is synchronized, so an instance shared between threads needs outside
 * coordination.
 */
package com.ixrazo.xlb.bean;

import java.util.List;

public class ClientBean {
    /**
     * Every int field starts at 0 and can never be null. A value that was never set therefore
     * reads the same as an explicit zero, and this class gives callers no way to tell the two
     * apart.
     */
    private int address_code;
    private String address_name;
    private int age;
    /**
     * area_codes and area_names are two independent lists. Nothing here pairs them by index or
     * checks that they have the same length, so one can be set, replaced or left null without the
     * other.
     */
    private List<Integer> area_codes;
    private List<String> area_names;
    /**
     * Ratio, rate, score and ability fields are whole ints with no range check. Any int, including
     * a negative one, is stored exactly as given.
     */
    private int average_rent_sale_ratio;
    /**
     * Dates and times throughout this class are kept as raw Strings. No parsing or format check
     * happens here, so a caller that needs to compare or sort them must convert them first.
     */
    private String birth_date;
    /**
     * Money amounts such as bond, budget, intent and join money are ints. They have no fractional
     * part, and if a caller sums them past Integer.MAX_VALUE the result wraps to a negative number
     * instead of failing.
     */
    private int bond_money;
    private String bond_type;
    private int budget;
    private int business_area_id;
    private String business_area_name;
    private String children;
    private int client_clue_id;
    /**
     * Label ids are a List while label names are a single String. Each has its own setter, and no
     * code here builds one from the other.
     */
    private List<Integer> client_label_ids;
    private String client_label_names;
    private int compliance_score;
    private String contact_name;
    private String contact_phone;
    private int cooperation_period;
    private String create_by;
    private String create_time;
    /**
     * details is typed Object, so any value, including null, can be stored. A caller reading it
     * must check or cast its runtime type itself.
     */
    private Object details;
    private String educational_level;
    private String first_cooperation_date;
    private String follow_by;
    private String full_address;
    /**
     * has_store_ability is a separate flag from the store_ability score. Setting either one never
     * changes the other, so the two can disagree, for example a false flag next to a nonzero
     * score.
     */
    private boolean has_store_ability;
    private int id;
    /**
     * The id number and the two id image URL fields are plain Strings. They are stored without any
     * format or length check.
     */
    private String id_number;
    private String id_number_back_url;
    private String id_number_front_url;
    private String industry_type;
    /**
     * infos defaults to null, not an empty list, until setInfos is called. Callers iterating it
     * must handle null.
     */
    private List<Info> infos;
    private int intent_money;
    private String intent_region;
    private int intent_store_count;
    private int intention_cycle;
    private String introducer;
    private int join_money;
    private String last_follow_by;
    private String last_follow_time;
    private int management_ability;
    private String marital_status;
    private String memo;
    private String name;
    private String native_place;
    private String next_follow_time;
    private String no_follow_time;
    /**
     * org_name and organization_name are two distinct fields. Neither setter copies its value into
     * the other.
     */
    private int org_id;
    private String org_name;
    private String organization_name;
    private String phone;
    private int procurement_ability;
    private String rating;
    private String relation_clue;
    private int sales_ability;
    private String sex;
    private List<String> sign_area_names;
    /**
     * signed_store_count, intent_store_count and store_count are stored independently. No code
     * here relates them or keeps one at or below another.
     */
    private int signed_store_count;
    private String source;
    private int store_ability;
    private String store_apply_name;
    private int store_count;
    private int store_opening_success_rate;
    private int talent_development;
    /**
     * Teamwork users appear three ways: an id list, a names String and a list of user objects.
     * Each has its own setter, and none is rebuilt from the others, so all three must be updated
     * together to stay in step.
     */
    private List<Integer> teamwork_user_ids;
    private String teamwork_user_names;
    private List<TeamworkUser> teamwork_users;
    private String type;
    private String user_type;
    /**
     * white_client and white_client_detail are independent. The detail may be null while the flag
     * is true, or set while the flag is false, because neither setter looks at the other field.
     */
    private boolean white_client;
    private WhiteClientDetail white_client_detail;

    public int getAddress_code() {
        return this.address_code;
    }

    public void setAddress_code(int address_code) {
        this.address_code = address_code;
    }

    public String getAddress_name() {
        return this.address_name;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public int getAge() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this bean. The same holds for every List getter in this class.
     */
    public List<Integer> getArea_codes() {
        return this.area_codes;
    }

    /**
     * Keeps the caller's list reference as is, so later edits the caller makes to that list are
     * visible here. Passing null makes the getter return null.
     */
    public void setArea_codes(List<Integer> area_codes) {
        this.area_codes = area_codes;
    }

    public List<String> getArea_names() {
        return this.area_names;
    }

    public void setArea_names(List<String> area_names) {
        this.area_names = area_names;
    }

    public int getAverage_rent_sale_ratio() {
        return this.average_rent_sale_ratio;
    }

    public void setAverage_rent_sale_ratio(int average_rent_sale_ratio) {
        this.average_rent_sale_ratio = average_rent_sale_ratio;
    }

    public String getBirth_date() {
        return this.birth_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public int getBond_money() {
        return this.bond_money;
    }

    public void setBond_money(int bond_money) {
        this.bond_money = bond_money;
    }

    public String getBond_type() {
        return this.bond_type;
    }

    public void setBond_type(String bond_type) {
        this.bond_type = bond_type;
    }

    public int getBudget() {
        return this.budget;
    }

    public void setBudget(int budget) {
        this.budget = budget;
    }

    public int getBusiness_area_id() {
        return this.business_area_id;
    }

    public void setBusiness_area_id(int business_area_id) {
        this.business_area_id = business_area_id;
    }

    public String getBusiness_area_name() {
        return this.business_area_name;
    }

    public void setBusiness_area_name(String business_area_name) {
        this.business_area_name = business_area_name;
    }

    public String getChildren() {
        return this.children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public int getClient_clue_id() {
        return this.client_clue_id;
    }

    public void setClient_clue_id(int client_clue_id) {
        this.client_clue_id = client_clue_id;
    }

    /**
     * Returns null if no label ids were ever set, and does not fall back to an empty list.
     */
    public List<Integer> getClient_label_ids() {
        return this.client_label_ids;
    }

    public void setClient_label_ids(List<Integer> client_label_ids) {
        this.client_label_ids = client_label_ids;
    }

    public String getClient_label_names() {
        return this.client_label_names;
    }

    public void setClient_label_names(String client_label_names) {
        this.client_label_names = client_label_names;
    }

    public int getCompliance_score() {
        return this.compliance_score;
    }

    public void setCompliance_score(int compliance_score) {
        this.compliance_score = compliance_score;
    }

    public String getContact_name() {
        return this.contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_phone() {
        return this.contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public int getCooperation_period() {
        return this.cooperation_period;
    }

    public void setCooperation_period(int cooperation_period) {
        this.cooperation_period = cooperation_period;
    }

    public String getCreate_by() {
        return this.create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Returns whatever object was stored, or null. No cast or copy is done here.
     */
    public Object getDetails() {
        return this.details;
    }

    /**
     * Accepts any object type. The getter later hands back this same reference.
     */
    public void setDetails(Object details) {
        this.details = details;
    }

    public String getEducational_level() {
        return this.educational_level;
    }

    public void setEducational_level(String educational_level) {
        this.educational_level = educational_level;
    }

    public String getFirst_cooperation_date() {
        return this.first_cooperation_date;
    }

    public void setFirst_cooperation_date(String first_cooperation_date) {
        this.first_cooperation_date = first_cooperation_date;
    }

    public String getFollow_by() {
        return this.follow_by;
    }

    public void setFollow_by(String follow_by) {
        this.follow_by = follow_by;
    }

    public String getFull_address() {
        return this.full_address;
    }

    public void setFull_address(String full_address) {
        this.full_address = full_address;
    }

    /**
     * The boolean getter is named is plus the field name, which gives isHas_store_ability.
     */
    public boolean isHas_store_ability() {
        return this.has_store_ability;
    }

    public void setHas_store_ability(boolean has_store_ability) {
        this.has_store_ability = has_store_ability;
    }

    /**
     * id is 0 when never set. This class has no other marker for a missing id.
     */
    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getId_number() {
        return this.id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getId_number_back_url() {
        return this.id_number_back_url;
    }

    public void setId_number_back_url(String id_number_back_url) {
        this.id_number_back_url = id_number_back_url;
    }

    public String getId_number_front_url() {
        return this.id_number_front_url;
    }

    public void setId_number_front_url(String id_number_front_url) {
        this.id_number_front_url = id_number_front_url;
    }

    public String getIndustry_type() {
        return this.industry_type;
    }

    public void setIndustry_type(String industry_type) {
        this.industry_type = industry_type;
    }

    /**
     * Returns the live infos list, or null, exactly as the last setInfos call stored it.
     */
    public List<Info> getInfos() {
        return this.infos;
    }

    public void setInfos(List<Info> infos) {
        this.infos = infos;
    }

    public int getIntent_money() {
        return this.intent_money;
    }

    public void setIntent_money(int intent_money) {
        this.intent_money = intent_money;
    }

    public String getIntent_region() {
        return this.intent_region;
    }

    public void setIntent_region(String intent_region) {
        this.intent_region = intent_region;
    }

    public int getIntent_store_count() {
        return this.intent_store_count;
    }

    public void setIntent_store_count(int intent_store_count) {
        this.intent_store_count = intent_store_count;
    }

    public int getIntention_cycle() {
        return this.intention_cycle;
    }

    public void setIntention_cycle(int intention_cycle) {
        this.intention_cycle = intention_cycle;
    }

    public String getIntroducer() {
        return this.introducer;
    }

    public void setIntroducer(String introducer) {
        this.introducer = introducer;
    }

    public int getJoin_money() {
        return this.join_money;
    }

    public void setJoin_money(int join_money) {
        this.join_money = join_money;
    }

    public String getLast_follow_by() {
        return this.last_follow_by;
    }

    public void setLast_follow_by(String last_follow_by) {
        this.last_follow_by = last_follow_by;
    }

    public String getLast_follow_time() {
        return this.last_follow_time;
    }

    public void setLast_follow_time(String last_follow_time) {
        this.last_follow_time = last_follow_time;
    }

    public int getManagement_ability() {
        return this.management_ability;
    }

    public void setManagement_ability(int management_ability) {
        this.management_ability = management_ability;
    }

    public String getMarital_status() {
        return this.marital_status;
    }

    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * name is separate from contact_name and from the organization name fields. This getter
     * returns only this one field.
     */
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNative_place() {
        return this.native_place;
    }

    public void setNative_place(String native_place) {
        this.native_place = native_place;
    }

    public String getNext_follow_time() {
        return this.next_follow_time;
    }

    public void setNext_follow_time(String next_follow_time) {
        this.next_follow_time = next_follow_time;
    }

    public String getNo_follow_time() {
        return this.no_follow_time;
    }

    public void setNo_follow_time(String no_follow_time) {
        this.no_follow_time = no_follow_time;
    }

    public int getOrg_id() {
        return this.org_id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public String getOrg_name() {
        return this.org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getOrganization_name() {
        return this.organization_name;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    /**
     * phone and contact_phone are separate Strings. Setting one leaves the other unchanged.
     */
    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getProcurement_ability() {
        return this.procurement_ability;
    }

    public void setProcurement_ability(int procurement_ability) {
        this.procurement_ability = procurement_ability;
    }

    public String getRating() {
        return this.rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getRelation_clue() {
        return this.relation_clue;
    }

    public void setRelation_clue(String relation_clue) {
        this.relation_clue = relation_clue;
    }

    public int getSales_ability() {
        return this.sales_ability;
    }

    public void setSales_ability(int sales_ability) {
        this.sales_ability = sales_ability;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public List<String> getSign_area_names() {
        return this.sign_area_names;
    }

    public void setSign_area_names(List<String> sign_area_names) {
        this.sign_area_names = sign_area_names;
    }

    public int getSigned_store_count() {
        return this.signed_store_count;
    }

    public void setSigned_store_count(int signed_store_count) {
        this.signed_store_count = signed_store_count;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getStore_ability() {
        return this.store_ability;
    }

    public void setStore_ability(int store_ability) {
        this.store_ability = store_ability;
    }

    public String getStore_apply_name() {
        return this.store_apply_name;
    }

    public void setStore_apply_name(String store_apply_name) {
        this.store_apply_name = store_apply_name;
    }

    public int getStore_count() {
        return this.store_count;
    }

    public void setStore_count(int store_count) {
        this.store_count = store_count;
    }

    public int getStore_opening_success_rate() {
        return this.store_opening_success_rate;
    }

    public void setStore_opening_success_rate(int store_opening_success_rate) {
        this.store_opening_success_rate = store_opening_success_rate;
    }

    public int getTalent_development() {
        return this.talent_development;
    }

    public void setTalent_development(int talent_development) {
        this.talent_development = talent_development;
    }

    /**
     * Returns the stored id list itself. Editing it does not update teamwork_user_names or
     * teamwork_users.
     */
    public List<Integer> getTeamwork_user_ids() {
        return this.teamwork_user_ids;
    }

    public void setTeamwork_user_ids(List<Integer> teamwork_user_ids) {
        this.teamwork_user_ids = teamwork_user_ids;
    }

    public String getTeamwork_user_names() {
        return this.teamwork_user_names;
    }

    public void setTeamwork_user_names(String teamwork_user_names) {
        this.teamwork_user_names = teamwork_user_names;
    }

    public List<TeamworkUser> getTeamwork_users() {
        return this.teamwork_users;
    }

    public void setTeamwork_users(List<TeamworkUser> teamwork_users) {
        this.teamwork_users = teamwork_users;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser_type() {
        return this.user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    /**
     * The getter for white_client uses the is prefix, following the same naming rule as
     * isHas_store_ability.
     */
    public boolean isWhite_client() {
        return this.white_client;
    }

    public void setWhite_client(boolean white_client) {
        this.white_client = white_client;
    }

    public WhiteClientDetail getWhite_client_detail() {
        return this.white_client_detail;
    }

    /**
     * Stores the detail reference as given. It does not set or clear white_client.
     */
    public void setWhite_client_detail(WhiteClientDetail white_client_detail) {
        this.white_client_detail = white_client_detail;
    }
}
