package com.ixrazo.xlb.bean;

/**
 * One page of ERP stores.
 */
public class MapListErpStorePageBean extends MapListPageBean<MapListErpStoreDetail> {
}
