/*
 * Holds a flat set of settings, each read and written through its own field: primitive boolean
 * switches, boxed Double hour, day, range and level values, one int distance, mode strings, and
 * lists of strings or integer ids. No method reads more than one field, and nothing validates
 * values or keeps related fields consistent, so a switch and its matching number can disagree.
 * Lists are held by reference, so the bean shares one list with whoever set or fetched it.
 */
package com.ixrazo.xlb.bean;

import java.util.List;

public class SystemParamBean {

    /**
     * Every boolean field is primitive, so one never set reads false and cannot be null; a missing
     * switch and an explicit false look the same to callers.
     */
    private boolean allow_first_audit;
    private boolean allow_invalid_veto;
    private boolean allow_second_audit;
    private boolean allow_store_apply;
    /**
     * Mode strings like this are kept as given, with no allowed values checked here; comparing
     * them is the caller's job, and null is possible.
     */
    private String approve_mode;
    private boolean assign_to_new_follow_by_notice;
    private boolean assign_to_old_follow_by_notice;
    /**
     * The hour fields are boxed Doubles, so null is a state distinct from 0.0; writing double h =
     * getAuto_release_no_follow_hours() throws NullPointerException when unset, so check for null
     * first.
     */
    private Double auto_release_no_follow_hours;
    private boolean auto_release_notice;
    private Double auto_release_un_transfer_hours;
    private Double automatic_assign_exceed_hours;
    /**
     * Several numbers have a matching boolean ending in _stock: this one pairs with
     * automatic_assign_exceed_hours, and likewise build_task_days, clue_retention_exceed_hours,
     * map_hierarchy_level, near_point_distance and restricted_area_range. Other _stock fields have
     * no number beside them, and the class never reads one field of a pair to decide the other.
     */
    private boolean automatic_assign_exceed_stock;
    /**
     * Dates are held as plain strings; nothing here parses or checks their format, so a bad entry
     * only shows up when a reader parses the list.
     */
    private List<String> automatic_assign_outside_date;
    private boolean automatic_assign_outside_last_follow;
    private boolean bond_collect;
    private boolean bond_offset;
    private boolean build_preparation;
    /**
     * Entries are plain strings; duplicates and null entries are kept as given.
     */
    private List<String> build_task_assigns;
    /**
     * Stored as a Double like the hour fields, so a fractional value such as 1.5 passes through
     * unchanged and null means unset.
     */
    private Double build_task_days;
    private boolean build_task_stock;
    private Double clue_retention_exceed_hours;
    private boolean clue_retention_stock;
    private boolean confirm_design;
    private boolean cycle_no_follow_notice;
    private boolean cycle_no_transfer_notice;
    private boolean data_upload;
    private boolean fire_renovation;
    /**
     * first_level through fourth_level are four independent Doubles declared alphabetically, not
     * in numeric order; nothing requires first ≤ second ≤ third ≤ fourth, and each can be null by
     * itself.
     */
    private Double first_level;
    private Double fourth_level;
    private boolean franchise_signing;
    private boolean interval_hours_assign_stock;
    private boolean invalid_clue_is_automatic_assign;
    private boolean manual_release_notice;
    /**
     * Kept as a Double, so a whole value like 12 comes back as 12.0; code needing an int must
     * handle null before converting, e.g. (int) 12.0 gives 12.
     */
    private Double map_hierarchy_level;
    private boolean map_hierarchy_level_stock;
    /**
     * The only numeric setting held as a primitive int, so an unset value reads 0; unlike the
     * Double fields, "not set" and a real 0 cannot be told apart.
     */
    private int near_point_distance;
    private boolean near_point_distance_stock;
    private Double next_follwow_exceed_hours;
    private Double no_follow_exceed_hours;
    private Double notice_no_follow_hours;
    private Double notice_no_transfer_hours;
    private boolean open_allow_draw;
    private boolean open_allow_look;
    private boolean photo;
    private boolean position;
    private Double position_range;
    /**
     * Its prefix is spelled differently from project_account_audit_stock below, so a search for
     * one will not find the other or its accessors.
     */
    private String project_accoun_audit_action;
    private boolean project_account_audit_stock;
    private boolean property_build_apply;
    /**
     * receive_limit_hours and release_limit_hours are separate Doubles; no relation between them
     * is checked, and either may be null.
     */
    private Double receive_limit_hours;
    private Double release_limit_hours;
    /**
     * Like position_range, a Double with no unit or limits enforced here; 0.0, negative values and
     * null are all stored.
     */
    private Double restricted_area_range;
    private boolean restricted_area_range_stock;
    private boolean schedule_acceptance;
    private Double second_level;
    private boolean store_apply;
    private boolean store_plan_house_count_stock;
    /**
     * Kept in the order given; no uniqueness is enforced on the states.
     */
    private List<String> store_plan_share_states;
    private boolean store_sign_declaration;
    /**
     * Plain string like approve_mode; null and unrecognised modes pass through unchanged.
     */
    private String survey_check_mode;
    /**
     * The element type is Integer, so the list may hold null entries; unboxing one in a loop over
     * int throws NullPointerException.
     */
    private List<Integer> survey_check_user_ids;
    private boolean take_look;
    private boolean target_audit_stock;
    private Double third_level;

    /**
     * Boolean accessors use the is prefix and all others use get, following the JavaBeans pattern,
     * so property tools see names such as allow_first_audit.
     */
    public boolean isAllow_first_audit() {
        return allow_first_audit;
    }

    public void setAllow_first_audit(boolean allow_first_audit) {
        this.allow_first_audit = allow_first_audit;
    }

    public boolean isAllow_invalid_veto() {
        return allow_invalid_veto;
    }

    public void setAllow_invalid_veto(boolean allow_invalid_veto) {
        this.allow_invalid_veto = allow_invalid_veto;
    }

    public boolean isAllow_second_audit() {
        return allow_second_audit;
    }

    public void setAllow_second_audit(boolean allow_second_audit) {
        this.allow_second_audit = allow_second_audit;
    }

    public boolean isAllow_store_apply() {
        return allow_store_apply;
    }

    public void setAllow_store_apply(boolean allow_store_apply) {
        this.allow_store_apply = allow_store_apply;
    }

    public String getApprove_mode() {
        return approve_mode;
    }

    public void setApprove_mode(String approve_mode) {
        this.approve_mode = approve_mode;
    }

    public boolean isAssign_to_new_follow_by_notice() {
        return assign_to_new_follow_by_notice;
    }

    public void setAssign_to_new_follow_by_notice(boolean assign_to_new_follow_by_notice) {
        this.assign_to_new_follow_by_notice = assign_to_new_follow_by_notice;
    }

    public boolean isAssign_to_old_follow_by_notice() {
        return assign_to_old_follow_by_notice;
    }

    public void setAssign_to_old_follow_by_notice(boolean assign_to_old_follow_by_notice) {
        this.assign_to_old_follow_by_notice = assign_to_old_follow_by_notice;
    }

    /**
     * Returns the boxed value itself, which is null when never set.
     */
    public Double getAuto_release_no_follow_hours() {
        return auto_release_no_follow_hours;
    }

    public void setAuto_release_no_follow_hours(Double auto_release_no_follow_hours) {
        this.auto_release_no_follow_hours = auto_release_no_follow_hours;
    }

    public boolean isAuto_release_notice() {
        return auto_release_notice;
    }

    public void setAuto_release_notice(boolean auto_release_notice) {
        this.auto_release_notice = auto_release_notice;
    }

    public Double getAuto_release_un_transfer_hours() {
        return auto_release_un_transfer_hours;
    }

    public void setAuto_release_un_transfer_hours(Double auto_release_un_transfer_hours) {
        this.auto_release_un_transfer_hours = auto_release_un_transfer_hours;
    }

    public Double getAutomatic_assign_exceed_hours() {
        return automatic_assign_exceed_hours;
    }

    public void setAutomatic_assign_exceed_hours(Double automatic_assign_exceed_hours) {
        this.automatic_assign_exceed_hours = automatic_assign_exceed_hours;
    }

    public boolean isAutomatic_assign_exceed_stock() {
        return automatic_assign_exceed_stock;
    }

    public void setAutomatic_assign_exceed_stock(boolean automatic_assign_exceed_stock) {
        this.automatic_assign_exceed_stock = automatic_assign_exceed_stock;
    }

    /**
     * Returns the stored list, not a copy, so adding to it changes this bean's setting.
     */
    public List<String> getAutomatic_assign_outside_date() {
        return automatic_assign_outside_date;
    }

    /**
     * Keeps the caller's list: later changes the caller makes show up here, and null clears the
     * setting.
     */
    public void setAutomatic_assign_outside_date(List<String> automatic_assign_outside_date) {
        this.automatic_assign_outside_date = automatic_assign_outside_date;
    }

    public boolean isAutomatic_assign_outside_last_follow() {
        return automatic_assign_outside_last_follow;
    }

    public void setAutomatic_assign_outside_last_follow(boolean automatic_assign_outside_last_follow) {
        this.automatic_assign_outside_last_follow = automatic_assign_outside_last_follow;
    }

    public boolean isBond_collect() {
        return bond_collect;
    }

    public void setBond_collect(boolean bond_collect) {
        this.bond_collect = bond_collect;
    }

    public boolean isBond_offset() {
        return bond_offset;
    }

    public void setBond_offset(boolean bond_offset) {
        this.bond_offset = bond_offset;
    }

    public boolean isBuild_preparation() {
        return build_preparation;
    }

    public void setBuild_preparation(boolean build_preparation) {
        this.build_preparation = build_preparation;
    }

    public List<String> getBuild_task_assigns() {
        return build_task_assigns;
    }

    public void setBuild_task_assigns(List<String> build_task_assigns) {
        this.build_task_assigns = build_task_assigns;
    }

    public Double getBuild_task_days() {
        return build_task_days;
    }

    public void setBuild_task_days(Double build_task_days) {
        this.build_task_days = build_task_days;
    }

    public boolean isBuild_task_stock() {
        return build_task_stock;
    }

    public void setBuild_task_stock(boolean build_task_stock) {
        this.build_task_stock = build_task_stock;
    }

    public Double getClue_retention_exceed_hours() {
        return clue_retention_exceed_hours;
    }

    public void setClue_retention_exceed_hours(Double clue_retention_exceed_hours) {
        this.clue_retention_exceed_hours = clue_retention_exceed_hours;
    }

    public boolean isClue_retention_stock() {
        return clue_retention_stock;
    }

    public void setClue_retention_stock(boolean clue_retention_stock) {
        this.clue_retention_stock = clue_retention_stock;
    }

    public boolean isConfirm_design() {
        return confirm_design;
    }

    public void setConfirm_design(boolean confirm_design) {
        this.confirm_design = confirm_design;
    }

    public boolean isCycle_no_follow_notice() {
        return cycle_no_follow_notice;
    }

    public void setCycle_no_follow_notice(boolean cycle_no_follow_notice) {
        this.cycle_no_follow_notice = cycle_no_follow_notice;
    }

    public boolean isCycle_no_transfer_notice() {
        return cycle_no_transfer_notice;
    }

    public void setCycle_no_transfer_notice(boolean cycle_no_transfer_notice) {
        this.cycle_no_transfer_notice = cycle_no_transfer_notice;
    }

    public boolean isData_upload() {
        return data_upload;
    }

    public void setData_upload(boolean data_upload) {
        this.data_upload = data_upload;
    }

    public boolean isFire_renovation() {
        return fire_renovation;
    }

    public void setFire_renovation(boolean fire_renovation) {
        this.fire_renovation = fire_renovation;
    }

    public Double getFirst_level() {
        return first_level;
    }

    public void setFirst_level(Double first_level) {
        this.first_level = first_level;
    }

    public Double getFourth_level() {
        return fourth_level;
    }

    public void setFourth_level(Double fourth_level) {
        this.fourth_level = fourth_level;
    }

    public boolean isFranchise_signing() {
        return franchise_signing;
    }

    public void setFranchise_signing(boolean franchise_signing) {
        this.franchise_signing = franchise_signing;
    }

    public boolean isInterval_hours_assign_stock() {
        return interval_hours_assign_stock;
    }

    public void setInterval_hours_assign_stock(boolean interval_hours_assign_stock) {
        this.interval_hours_assign_stock = interval_hours_assign_stock;
    }

    public boolean isInvalid_clue_is_automatic_assign() {
        return invalid_clue_is_automatic_assign;
    }

    public void setInvalid_clue_is_automatic_assign(boolean invalid_clue_is_automatic_assign) {
        this.invalid_clue_is_automatic_assign = invalid_clue_is_automatic_assign;
    }

    public boolean isManual_release_notice() {
        return manual_release_notice;
    }

    public void setManual_release_notice(boolean manual_release_notice) {
        this.manual_release_notice = manual_release_notice;
    }

    public Double getMap_hierarchy_level() {
        return map_hierarchy_level;
    }

    public void setMap_hierarchy_level(Double map_hierarchy_level) {
        this.map_hierarchy_level = map_hierarchy_level;
    }

    public boolean isMap_hierarchy_level_stock() {
        return map_hierarchy_level_stock;
    }

    public void setMap_hierarchy_level_stock(boolean map_hierarchy_level_stock) {
        this.map_hierarchy_level_stock = map_hierarchy_level_stock;
    }

    /**
     * Returns 0 when never set, because the field is a primitive int.
     */
    public int getNear_point_distance() {
        return near_point_distance;
    }

    public void setNear_point_distance(int near_point_distance) {
        this.near_point_distance = near_point_distance;
    }

    public boolean isNear_point_distance_stock() {
        return near_point_distance_stock;
    }

    public void setNear_point_distance_stock(boolean near_point_distance_stock) {
        this.near_point_distance_stock = near_point_distance_stock;
    }

    public Double getNext_follwow_exceed_hours() {
        return next_follwow_exceed_hours;
    }

    public void setNext_follwow_exceed_hours(Double next_follwow_exceed_hours) {
        this.next_follwow_exceed_hours = next_follwow_exceed_hours;
    }

    public Double getNo_follow_exceed_hours() {
        return no_follow_exceed_hours;
    }

    public void setNo_follow_exceed_hours(Double no_follow_exceed_hours) {
        this.no_follow_exceed_hours = no_follow_exceed_hours;
    }

    public Double getNotice_no_follow_hours() {
        return notice_no_follow_hours;
    }

    public void setNotice_no_follow_hours(Double notice_no_follow_hours) {
        this.notice_no_follow_hours = notice_no_follow_hours;
    }

    public Double getNotice_no_transfer_hours() {
        return notice_no_transfer_hours;
    }

    public void setNotice_no_transfer_hours(Double notice_no_transfer_hours) {
        this.notice_no_transfer_hours = notice_no_transfer_hours;
    }

    public boolean isOpen_allow_draw() {
        return open_allow_draw;
    }

    public void setOpen_allow_draw(boolean open_allow_draw) {
        this.open_allow_draw = open_allow_draw;
    }

    public boolean isOpen_allow_look() {
        return open_allow_look;
    }

    public void setOpen_allow_look(boolean open_allow_look) {
        this.open_allow_look = open_allow_look;
    }

    public boolean isPhoto() {
        return photo;
    }

    public void setPhoto(boolean photo) {
        this.photo = photo;
    }

    public boolean isPosition() {
        return position;
    }

    public void setPosition(boolean position) {
        this.position = position;
    }

    public Double getPosition_range() {
        return position_range;
    }

    public void setPosition_range(Double position_range) {
        this.position_range = position_range;
    }

    public String getProject_accoun_audit_action() {
        return project_accoun_audit_action;
    }

    public void setProject_accoun_audit_action(String project_accoun_audit_action) {
        this.project_accoun_audit_action = project_accoun_audit_action;
    }

    public boolean isProject_account_audit_stock() {
        return project_account_audit_stock;
    }

    public void setProject_account_audit_stock(boolean project_account_audit_stock) {
        this.project_account_audit_stock = project_account_audit_stock;
    }

    public boolean isProperty_build_apply() {
        return property_build_apply;
    }

    public void setProperty_build_apply(boolean property_build_apply) {
        this.property_build_apply = property_build_apply;
    }

    public Double getReceive_limit_hours() {
        return receive_limit_hours;
    }

    public void setReceive_limit_hours(Double receive_limit_hours) {
        this.receive_limit_hours = receive_limit_hours;
    }

    public Double getRelease_limit_hours() {
        return release_limit_hours;
    }

    public void setRelease_limit_hours(Double release_limit_hours) {
        this.release_limit_hours = release_limit_hours;
    }

    public Double getRestricted_area_range() {
        return restricted_area_range;
    }

    /**
     * Stores any Double, including negative values and null; no range check happens here.
     */
    public void setRestricted_area_range(Double restricted_area_range) {
        this.restricted_area_range = restricted_area_range;
    }

    public boolean isRestricted_area_range_stock() {
        return restricted_area_range_stock;
    }

    public void setRestricted_area_range_stock(boolean restricted_area_range_stock) {
        this.restricted_area_range_stock = restricted_area_range_stock;
    }

    public boolean isSchedule_acceptance() {
        return schedule_acceptance;
    }

    public void setSchedule_acceptance(boolean schedule_acceptance) {
        this.schedule_acceptance = schedule_acceptance;
    }

    public Double getSecond_level() {
        return second_level;
    }

    public void setSecond_level(Double second_level) {
        this.second_level = second_level;
    }

    public boolean isStore_apply() {
        return store_apply;
    }

    public void setStore_apply(boolean store_apply) {
        this.store_apply = store_apply;
    }

    public boolean isStore_plan_house_count_stock() {
        return store_plan_house_count_stock;
    }

    public void setStore_plan_house_count_stock(boolean store_plan_house_count_stock) {
        this.store_plan_house_count_stock = store_plan_house_count_stock;
    }

    public List<String> getStore_plan_share_states() {
        return store_plan_share_states;
    }

    /**
     * The list is stored as passed, with no order or uniqueness imposed.
     */
    public void setStore_plan_share_states(List<String> store_plan_share_states) {
        this.store_plan_share_states = store_plan_share_states;
    }

    public boolean isStore_sign_declaration() {
        return store_sign_declaration;
    }

    public void setStore_sign_declaration(boolean store_sign_declaration) {
        this.store_sign_declaration = store_sign_declaration;
    }

    public String getSurvey_check_mode() {
        return survey_check_mode;
    }

    public void setSurvey_check_mode(String survey_check_mode) {
        this.survey_check_mode = survey_check_mode;
    }

    public List<Integer> getSurvey_check_user_ids() {
        return survey_check_user_ids;
    }

    /**
     * Stores the caller's list as it is; after a null argument, getSurvey_check_user_ids returns
     * null.
     */
    public void setSurvey_check_user_ids(List<Integer> survey_check_user_ids) {
        this.survey_check_user_ids = survey_check_user_ids;
    }

    public boolean isTake_look() {
        return take_look;
    }

    public void setTake_look(boolean take_look) {
        this.take_look = take_look;
    }

    public boolean isTarget_audit_stock() {
        return target_audit_stock;
    }

    public void setTarget_audit_stock(boolean target_audit_stock) {
        this.target_audit_stock = target_audit_stock;
    }

    public Double getThird_level() {
        return third_level;
    }

    /**
     * Like the other level setters, accepts any Double, including null and negative values;
     * nothing compares it with second_level or fourth_level.
     */
    public void setThird_level(Double third_level) {
        this.third_level = third_level;
    }
}
