package com.ixrazo.xlb.bean;

/**
 * One page of competitor or collaborative marks.
 */
public class MapListCompetitorPageBean extends MapListPageBean<MapListCompetitorDetail> {
}
