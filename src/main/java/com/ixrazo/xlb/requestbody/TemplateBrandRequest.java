/*
 * Filters brands by an enable flag and a list of type strings. Both are plain fields with getters
 * and setters.
 */
package com.ixrazo.xlb.requestbody;

import com.quaderel.mvplibrary.network.BaseRequest;
import java.util.List;

/**
 * 品牌列表请求: enabled brands of the given types (COMPETITOR, COLLABORATIVE).
 */
public class TemplateBrandRequest extends BaseRequest {

    /**
     * Stays false when not set, so setEnable(true) is needed to ask for enabled brands.
     */
    private boolean enable;
    private List<String> types;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }
}
