/*
 * Holds only the rows of one page; unlike the other page beans it carries no page or row count.
 */
package com.ixrazo.xlb.bean;

import java.util.List;

/**
 * One page of dictionary entries.
 */
public class FindDictionaryPageBean {

    private List<DictionaryDetail> content;

    public List<DictionaryDetail> getContent() {
        return content;
    }

    public void setContent(List<DictionaryDetail> content) {
        this.content = content;
    }
}
