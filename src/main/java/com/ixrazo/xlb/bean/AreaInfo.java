package com.ixrazo.xlb.bean;

/**
 * The administrative area of a ManageArea: the same record (code, name, level, parent codes) as the
 * template area list, so it takes TemplateAreaBean's fields.
 */
public class AreaInfo extends TemplateAreaBean {
}
