/*
 * Base for the requests that carry a single int id. Subclasses inherit getId and setId, and id is
 * 0 until set.
 */
package com.ixrazo.xlb.requestbody;

import com.quaderel.mvplibrary.network.BaseRequest;

/**
 * A request that names one record by its id.
 */
public class IdRequest extends BaseRequest {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
