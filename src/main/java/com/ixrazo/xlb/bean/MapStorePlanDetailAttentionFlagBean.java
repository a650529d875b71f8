/*
 * Wraps one primitive boolean; a response without the flag reads false, the same as not following.
 */
package com.ixrazo.xlb.bean;

/**
 * Whether the current user follows (is interested in) a plan.
 */
public class MapStorePlanDetailAttentionFlagBean {

    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
