/*
 * Holds the hits of one search page as SearchContentDetail rows, with no page or total count;
 * content is null until set.
 */
package com.ixrazo.xlb.bean;

import java.util.List;

/**
 * One page of map point search hits.
 */
public class FlagPlantInfoShortPageBean {

    private List<SearchContentDetail> content;

    public List<SearchContentDetail> getContent() {
        return content;
    }

    public void setContent(List<SearchContentDetail> content) {
        this.content = content;
    }
}
