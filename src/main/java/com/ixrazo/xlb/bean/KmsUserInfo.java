/*
 * Holds one user's profile as plain fields, with a getter and setter each and no logic beyond
 * storing and returning values. The ints default to 0, the booleans to false, and the String and
 * List fields start as null until set.
 */
package com.ixrazo.xlb.bean;

import java.util.List;

public class KmsUserInfo {
  private String build_task_range;
  /**
   * Stored as the caller's list, not a copy, and the same holds for manage_areas,
   * responsible_org_ids and responsible_org_names, so edits through a returned list change this
   * bean.
   */
  private List<Integer> business_area_ids;
  private String business_function;
  private String client_clew_range;
  private String client_range;
  private boolean enable;
  private String entry_date;
  private String gender;
  private int id;  //uid
  /**
   * leader_id and leader_name are separate fields with no link kept between them, so setting one
   * leaves the other unchanged.
   */
  private int leader_id;
  private String leader_name;
  private List<ManageArea> manage_areas;
  private String management_area;
  private String name;
  private int org_id;
  private String org_name;
  private String phone;
  /**
   * responsible_org_ids and responsible_org_names are two independent lists; nothing here keeps
   * their sizes or order matched.
   */
  private List<Integer> responsible_org_ids;
  private List<String> responsible_org_names;
  private String search_range;
  private boolean sync_we_com;
  private String title;
  private boolean unlimited;

  public String getBuild_task_range() {
    return build_task_range;
  }

  public void setBuild_task_range(String build_task_range) {
    this.build_task_range = build_task_range;
  }

  public List<Integer> getBusiness_area_ids() {
    return business_area_ids;
  }

  /**
   * Accepts null, which leaves getBusiness_area_ids returning null, so callers iterating the list
   * must check it first.
   */
  public void setBusiness_area_ids(List<Integer> business_area_ids) {
    this.business_area_ids = business_area_ids;
  }

  public String getBusiness_function() {
    return business_function;
  }

  public void setBusiness_function(String business_function) {
    this.business_function = business_function;
  }

  public String getClient_clew_range() {
    return client_clew_range;
  }

  public void setClient_clew_range(String client_clew_range) {
    this.client_clew_range = client_clew_range;
  }

  public String getClient_range() {
    return client_range;
  }

  public void setClient_range(String client_range) {
    this.client_range = client_range;
  }

  public boolean isEnable() {
    return enable;
  }

  public void setEnable(boolean enable) {
    this.enable = enable;
  }

  public String getEntry_date() {
    return entry_date;
  }

  public void setEntry_date(String entry_date) {
    this.entry_date = entry_date;
  }

  public String getGender() {
    return gender;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getLeader_id() {
    return leader_id;
  }

  public void setLeader_id(int leader_id) {
    this.leader_id = leader_id;
  }

  public String getLeader_name() {
    return leader_name;
  }

  public void setLeader_name(String leader_name) {
    this.leader_name = leader_name;
  }

  public List<ManageArea> getManage_areas() {
    return manage_areas;
  }

  public void setManage_areas(List<ManageArea> manage_areas) {
    this.manage_areas = manage_areas;
  }

  public String getManagement_area() {
    return management_area;
  }

  public void setManagement_area(String management_area) {
    this.management_area = management_area;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getOrg_id() {
    return org_id;
  }

  public void setOrg_id(int org_id) {
    this.org_id = org_id;
  }

  public String getOrg_name() {
    return org_name;
  }

  public void setOrg_name(String org_name) {
    this.org_name = org_name;
  }

  /**
   * Returned exactly as stored, since setPhone does no format or length check.
   */
  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public List<Integer> getResponsible_org_ids() {
    return responsible_org_ids;
  }

  public void setResponsible_org_ids(List<Integer> responsible_org_ids) {
    this.responsible_org_ids = responsible_org_ids;
  }

  public List<String> getResponsible_org_names() {
    return responsible_org_names;
  }

  public void setResponsible_org_names(List<String> responsible_org_names) {
    this.responsible_org_names = responsible_org_names;
  }

  public String getSearch_range() {
    return search_range;
  }

  public void setSearch_range(String search_range) {
    this.search_range = search_range;
  }

  public boolean isSync_we_com() {
    return sync_we_com;
  }

  public void setSync_we_com(boolean sync_we_com) {
    this.sync_we_com = sync_we_com;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Returns false for a bean whose setter was never called, which looks the same as an explicit
   * false.
   */
  public boolean isUnlimited() {
    return unlimited;
  }

  public void setUnlimited(boolean unlimited) {
    this.unlimited = unlimited;
  }


}
