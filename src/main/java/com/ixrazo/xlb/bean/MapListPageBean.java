/*
 * A generic page wrapper: subclasses fix T to one row type, so each list gets its own page class
 * without repeating these fields.
 */
package com.ixrazo.xlb.bean;

import java.util.List;

/**
 * One page of a list: the rows, the total row count and the page count.
 */
public class MapListPageBean<T> {

    private List<T> content;
    /**
     * Counts rows across all pages, while content holds only this page; both counts read 0 until
     * set, so an unset page looks like an empty one.
     */
    private int total_elements;
    private int total_pages;

    public List<T> getContent() {
        return content;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }

    public int getTotal_elements() {
        return total_elements;
    }

    public void setTotal_elements(int total_elements) {
        this.total_elements = total_elements;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }
}
