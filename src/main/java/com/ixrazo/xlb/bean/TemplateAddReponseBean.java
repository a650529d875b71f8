package com.ixrazo.xlb.bean;

/**
 * The template a save returns.
 */
public class TemplateAddReponseBean extends TemplateReadReponseBean {
}
