/*
 * Describes one form field as a mutable bean whose definitions can nest: a TABLE field lists its
 * columns in details as more instances of this same class, so a form's definitions form a tree.
 * Visibility and requiredness come from several independent booleans, all false until set, and
 * nothing here combines them; whoever reads a definition chooses which flags fit its form. min and
 * max hold numeric bounds, format a pattern and sub_titles the choices of a choice field.
 */
package com.ixrazo.xlb.bean;

import java.util.List;

/**
 * One field definition of a custom form (change item). component_type is TEXT, LONG_TEXT, NUMBER,
 * AMOUNT, DATE, DATE_TIME, SINGLE_CHOICE, SINGLE_RADIO, MULTI_CHOICE, IMAGE, VIDEO, LOCATION, TABLE or
 * DATA_ASSOCIATION; a TABLE field holds its columns in details. The form stores each value under id.
 * display/required are the general flags, the *_display/*_required ones apply to one form only
 * (init = new plan, business_plan = business plan, store_plan = store plan).
 */
public class ItemChangeContentDetailBean {

    private String id;
    private String name;
    /**
     * title and name are separate fields; toString prints title but not name.
     */
    private String title;
    private String api_name;
    /**
     * Held as free text; nothing here limits it to the listed kinds, so an unknown value passes
     * through unchanged.
     */
    private String component_type;
    //日期等格式
    private String format;
    /**
     * min and max are primitive doubles, so an unset bound reads 0.0; with both unset the range is
     * 0 to 0, which looks the same as a real zero range.
     */
    private double min;
    private double max;
    //选项
    private List<String> sub_titles;
    //表格列
    private List<ItemChangeContentDetailBean> details;
    /**
     * Null until set; its content is not checked against condition_display, so a field can carry
     * groups with that flag false, or the flag true with no groups.
     */
    private List<ConditionGroupItem> condition_groups;
    /**
     * Both default to false, so a definition read without them counts as hidden and optional
     * wherever these two are consulted.
     */
    private boolean display;
    private boolean required;
    //按条件显示
    private boolean condition_display;
    /**
     * init_display, business_plan_display and store_plan_display are independent of display and of
     * each other; setting one changes none of the rest.
     */
    private boolean init_display;
    // read by the landlord form through a JSON copy of the definitions
    private boolean init_required;
    private boolean business_plan_display;
    private boolean store_plan_display;
    /**
     * Only the store plan and new plan forms have a required flag of their own; the business plan
     * form has just a display flag here.
     */
    private boolean store_plan_required;
    //金额显示大写
    private boolean uppercase_number_display;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApi_name() {
        return api_name;
    }

    public void setApi_name(String api_name) {
        this.api_name = api_name;
    }

    public String getComponent_type() {
        return component_type;
    }

    public void setComponent_type(String component_type) {
        this.component_type = component_type;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public double getMin() {
        return min;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public double getMax() {
        return max;
    }

    public void setMax(double max) {
        this.max = max;
    }

    public List<String> getSub_titles() {
        return sub_titles;
    }

    public void setSub_titles(List<String> sub_titles) {
        this.sub_titles = sub_titles;
    }

    public List<ItemChangeContentDetailBean> getDetails() {
        return details;
    }

    public void setDetails(List<ItemChangeContentDetailBean> details) {
        this.details = details;
    }

    public List<ConditionGroupItem> getCondition_groups() {
        return condition_groups;
    }

    public void setCondition_groups(List<ConditionGroupItem> condition_groups) {
        this.condition_groups = condition_groups;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isCondition_display() {
        return condition_display;
    }

    public void setCondition_display(boolean condition_display) {
        this.condition_display = condition_display;
    }

    public boolean isInit_display() {
        return init_display;
    }

    public void setInit_display(boolean init_display) {
        this.init_display = init_display;
    }

    public boolean isBusiness_plan_display() {
        return business_plan_display;
    }

    public void setBusiness_plan_display(boolean business_plan_display) {
        this.business_plan_display = business_plan_display;
    }

    public boolean isStore_plan_display() {
        return store_plan_display;
    }

    public void setStore_plan_display(boolean store_plan_display) {
        this.store_plan_display = store_plan_display;
    }

    public boolean isStore_plan_required() {
        return store_plan_required;
    }

    public void setStore_plan_required(boolean store_plan_required) {
        this.store_plan_required = store_plan_required;
    }

    public boolean isUppercase_number_display() {
        return uppercase_number_display;
    }

    public void setUppercase_number_display(boolean uppercase_number_display) {
        this.uppercase_number_display = uppercase_number_display;
    }

    /**
     * Includes id, title, api_name, component_type, required, display, condition_display and
     * details, recursing into each column; name, format, the bounds, sub_titles, condition_groups
     * and the per-form flags are not printed.
     */
    @Override
    public String toString() {
        return "ItemChangeContentDetailBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", api_name='" + api_name + '\'' +
                ", component_type='" + component_type + '\'' +
                ", required=" + required +
                ", display=" + display +
                ", condition_display=" + condition_display +
                ", details=" + details +
                '}';
    }
}
