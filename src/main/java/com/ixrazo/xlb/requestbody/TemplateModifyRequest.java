/*
 * Inherits every template field and adds the int id of the template being changed, which is 0
 * until set.
 */
package com.ixrazo.xlb.requestbody;

/**
 * 筛选模板修改请求: the add request plus the template id.
 */
public class TemplateModifyRequest extends TemplateAddRequest {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
