package com.ixrazo.xlb.bean;

/**
 * Business plan record read back from a map when a store plan form takes over its area's custom
 * content and files.
 */
public class MapFromBuniessReponseBean extends MapBusinessDetailReponseBean<Object> {
}
