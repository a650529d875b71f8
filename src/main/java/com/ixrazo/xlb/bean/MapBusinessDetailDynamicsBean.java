package com.ixrazo.xlb.bean;

/**
 * One dynamics entry of a business plan; same shape as a store plan's.
 */
public class MapBusinessDetailDynamicsBean extends MapStorePlanDetailDynamicsBean {
}
