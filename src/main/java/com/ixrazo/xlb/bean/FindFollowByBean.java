/*
 * Describes one follower candidate with its ids, name and phone, plus a check flag that the holder
 * toggles through setSelected. Both constructors leave selected false.
 */
package com.ixrazo.xlb.bean;

/**
 * A user of an organization who can follow a plan. selected is the pickers' own check state.
 */
public class FindFollowByBean {

    private int id;
    private String name;
    private String phone;
    /**
     * A long, while id is an int, so the two ids are held in different widths.
     */
    private long erp_user_id;
    private boolean selected;

    public FindFollowByBean() {
    }

    /**
     * Sets only the name; id and erp_user_id stay 0 and phone stays null.
     */
    public FindFollowByBean(String name) {
        this.name = name;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getErp_user_id() {
        return erp_user_id;
    }

    public void setErp_user_id(long erp_user_id) {
        this.erp_user_id = erp_user_id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Prints every field, selected included, so the text changes whenever the check state changes.
     */
    @Override
    public String toString() {
        return "FindFollowByBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", erp_user_id=" + erp_user_id +
                ", selected=" + selected +
                '}';
    }
}
