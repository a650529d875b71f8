/*
 * Wraps one list of ConditionItem, stored and returned by reference and null until set.
 */
package com.ixrazo.xlb.bean;

import java.util.List;

/**
 * One group of display conditions of a form field (ItemChangeContentDetailBean.condition_groups).
 */
public class ConditionGroupItem {

    private List<ConditionItem> conditions;

    public List<ConditionItem> getConditions() {
        return conditions;
    }

    public void setConditions(List<ConditionItem> conditions) {
        this.conditions = conditions;
    }
}
