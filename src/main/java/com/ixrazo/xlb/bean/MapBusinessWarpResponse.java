/*
 * An immutable result record: all four fields are final and set once in the constructor, with no
 * setters, so an instance never changes after it is built.
 */
package com.ixrazo.xlb.bean;

/**
 * Result of one of the requests a business detail screen runs together: tag names the request,
 * success says whether it answered, data holds its response and error its failure.
 */
public class MapBusinessWarpResponse {

    private final String tag;
    private final boolean success;
    private final Object data;
    private final Throwable error;

    /**
     * Stores the values as given; nothing checks that a success has data or a failure an error, so
     * either getter may return null.
     */
    public MapBusinessWarpResponse(String tag, boolean success, Object data, Throwable error) {
        this.tag = tag;
        this.success = success;
        this.data = data;
        this.error = error;
    }

    public String getTag() {
        return tag;
    }

    public boolean isSuccess() {
        return success;
    }

    public Object getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }
}
