/*
 * Pairs an AMap VisibleRegion with the template filter detail so the two travel as one object,
 * with nothing beyond getters and setters.
 */
package com.ixrazo.xlb.bean;

import com.amap.api.maps.model.VisibleRegion;

public class WarpVisibleRegionBean {
    /**
     * Both fields are package-private, so code in this package can read or replace them without
     * going through the accessors.
     */
    VisibleRegion visibleRegion;

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }

    public void setVisibleRegion(VisibleRegion visibleRegion) {
        this.visibleRegion = visibleRegion;
    }

    public TemplateAddRequestDetail getTemplateAddRequestDetail() {
        return templateAddRequestDetail;
    }

    public void setTemplateAddRequestDetail(TemplateAddRequestDetail templateAddRequestDetail) {
        this.templateAddRequestDetail = templateAddRequestDetail;
    }

    TemplateAddRequestDetail templateAddRequestDetail;
}
