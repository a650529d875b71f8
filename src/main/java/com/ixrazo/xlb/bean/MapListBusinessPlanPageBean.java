package com.ixrazo.xlb.bean;

/**
 * One page of business plans.
 */
public class MapListBusinessPlanPageBean extends MapListPageBean<MapListBusinessPlanDetail> {
}
