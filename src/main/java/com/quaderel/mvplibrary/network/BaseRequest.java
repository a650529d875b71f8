/*
 * Plain body bean: company_id is 0 until set, and the serializer uses the field name as the JSON
 * key.
 */
package com.quaderel.mvplibrary.network;

/**
 * Request body base: every request carries the company it is made for.
 */
public class BaseRequest {

    private int company_id;

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }
}
