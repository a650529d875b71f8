/*
 * Carries the fields of one new follow record for a store plan: when it happened, its state,
 * result and way of following up, a free-text memo and attachment addresses. Each field has a
 * plain getter and setter, and nothing is checked here.
 */
package com.ixrazo.xlb.requestbody;

import com.quaderel.mvplibrary.network.BaseRequest;
import java.util.List;

/**
 * 跟进记录新增请求: one follow record of a store plan.
 */
public class AddFollowRecordRequest extends BaseRequest {

    /**
     * An int that stays 0 until set, so a record built without setStore_plan_id names plan id 0.
     */
    private int store_plan_id;
    //跟进时间
    private String follow_time;
    //跟进状态
    private String state;
    //跟进结果
    private String result;
    //跟进方式
    private String sign;
    //跟进内容
    private String memo;
    //附件地址
    private List<String> urls;

    public int getStore_plan_id() {
        return store_plan_id;
    }

    public void setStore_plan_id(int store_plan_id) {
        this.store_plan_id = store_plan_id;
    }

    public String getFollow_time() {
        return follow_time;
    }

    public void setFollow_time(String follow_time) {
        this.follow_time = follow_time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        // Stores the caller's list itself, not a copy, so later changes to that list show up in
        // this request.
        this.urls = urls;
    }
}
