/*
 * Holds only the share link, a string that is null until set and not checked.
 */
package com.ixrazo.xlb.bean;

/**
 * Result of sharing a store plan: the link to hand to the client.
 */
public class ShareRecordBean {

    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
