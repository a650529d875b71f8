package com.ixrazo.xlb.bean;

/**
 * One page of store plans.
 */
public class MapListStorePlanPageBean extends MapListPageBean<MapListStorePlanDetail> {
}
