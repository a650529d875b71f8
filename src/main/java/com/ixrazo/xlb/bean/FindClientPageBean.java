/*
 * Wraps one page of ClientBean rows with the page count; content stays null when never set.
 */
package com.ixrazo.xlb.bean;

import java.util.List;

/**
 * One page of clients for the share dialog and the page count.
 */
public class FindClientPageBean {

    private List<ClientBean> content;
    /**
     * Reads 0 when never set, so an unset count looks the same as a result with no pages.
     */
    private int total_pages;

    public List<ClientBean> getContent() {
        return content;
    }

    public void setContent(List<ClientBean> content) {
        this.content = content;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }
}
