/*
 * Mutable event filled through setters. type stays null and totalElements stays 0 until they are
 * set, so the poster has to set both before posting for the receiver to see a real count.
 */
package com.ixrazo.xlb.bean.eventbus;

/**
 * Posted by a list page after each response: which list (storePlan, businessPlan, erpStore,
 * competitor, collaborative) and its total row count, for the tab titles.
 */
public class ListMessageEvent {

    private String type;
    private int totalElements;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }
}
