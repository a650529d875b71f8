/*
 * Extends the store plan record with two free-text timestamps; both stay null until set, and every
 * other field and its default comes from StorePlanShortDetail.
 */
package com.ixrazo.xlb.bean;

/**
 * One store plan row of the list pages. The list endpoint returns the same store plan record as a
 * map point read, plus its creation and last follow time.
 */
public class MapListStorePlanDetail extends StorePlanShortDetail {

    //创建时间
    private String create_time;
    //最近跟进时间
    private String follow_time;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getFollow_time() {
        return follow_time;
    }

    public void setFollow_time(String follow_time) {
        this.follow_time = follow_time;
    }
}
