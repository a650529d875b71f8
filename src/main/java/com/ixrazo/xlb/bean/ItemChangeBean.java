/*
 * Holds one item record: flags, audit text, an id, a name, a nested ItemChangeContentBean, and
 * lists of FileBean and ItemChangeContentDetailBean objects. Fields are set either one at a time
 * through the setters or all at once by setMap, which copies values out of a String-to-Object map
 * by key and casts each one to its field's type.
 */
package com.ixrazo.xlb.bean;

import java.util.List;
import java.util.Map;

public class ItemChangeBean {

    private boolean acquiesce;
    private ItemChangeContentBean content;
    private String create_by;
    private String create_time;
    private boolean edit_show;
    private boolean enable;
    private List<FileBean> files;
    /**
     * An int field, but setMap reads it as a Double, so the map must carry it as a floating-point
     * number.
     */
    private int id;
    private String name;
    /**
     * The one field setMap does not assign, so after setMap it keeps its earlier value, 0 for a
     * new instance.
     */
    private int sequence;
    private boolean share;
    private boolean store_apply_required;
    private boolean store_plan_required;
    private String type;
    private String update_by;
    private String update_time;
    private boolean user_content;
    private List<ItemChangeContentDetailBean> details;

    public List<ItemChangeContentDetailBean> getDetails() {
        return details;
    }

    public void setDetails(List<ItemChangeContentDetailBean> details) {
        this.details = details;
    }

    public boolean isAcquiesce() {
        return acquiesce;
    }

    public void setAcquiesce(boolean acquiesce) {
        this.acquiesce = acquiesce;
    }

    public ItemChangeContentBean getContent() {
        return content;
    }

    public void setContent(ItemChangeContentBean content) {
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

    public boolean isEdit_show() {
        return edit_show;
    }

    public void setEdit_show(boolean edit_show) {
        this.edit_show = edit_show;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public List<FileBean> getFiles() {
        return files;
    }

    public void setFiles(List<FileBean> files) {
        this.files = files;
    }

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

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public boolean isStore_apply_required() {
        return store_apply_required;
    }

    public void setStore_apply_required(boolean store_apply_required) {
        this.store_apply_required = store_apply_required;
    }

    public boolean isStore_plan_required() {
        return store_plan_required;
    }

    public void setStore_plan_required(boolean store_plan_required) {
        this.store_plan_required = store_plan_required;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public boolean isUser_content() {
        return user_content;
    }

    public void setUser_content(boolean user_content) {
        this.user_content = user_content;
    }

    /**
     * Reads each key with map.get and casts it straight to the field type, with no presence or
     * type checks. A missing key yields null, which is accepted by the String fields but throws
     * NullPointerException when unboxed into a boolean. Fields are assigned in order, so a failure
     * partway leaves the earlier fields already updated.
     */
    public void setMap(Map<String, Object> map) {
        acquiesce = (boolean) map.get("acquiesce");
        // The map must already hold an ItemChangeContentBean here; a nested Map would throw
        // ClassCastException.
        content = (ItemChangeContentBean) map.get("content");
        create_by = (String) map.get("create_by");
        create_time =(String) map.get("create_time");
        edit_show =(boolean) map.get("edit_show");
        enable = (boolean) map.get("enable");

        // These generic casts are unchecked at run time: any List passes, and a wrong element type
        // only fails later, when an element is read as FileBean or ItemChangeContentDetailBean.
        files = (List<FileBean>) map.get("files");
        details = (List<ItemChangeContentDetailBean>) map.get("details");

        // The value must be a Double: it is unboxed to double, then narrowed to int by truncation
        // toward zero, so 12.0 gives 12 and 3.7 gives 3. An Integer here would throw
        // ClassCastException.
        id = (int) (double) map.get("id");
        name = (String)map.get("name");
        share = (boolean)map.get("share");
        store_apply_required = (boolean)map.get("store_apply_required");
        store_plan_required = (boolean)map.get("store_plan_required");
        type = (String)map.get("type");
        update_by = (String)map.get("update_by");
        update_time = (String)map.get("update_time");
        user_content = (boolean)map.get("user_content");

    }
}
