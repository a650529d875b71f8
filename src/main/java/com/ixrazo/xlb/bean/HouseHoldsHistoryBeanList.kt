/*
 * Wraps a list of HouseHoldsHistoryBean records so the whole list serializes as one object.
 */
package com.ixrazo.xlb.bean

import java.io.Serializable

class HouseHoldsHistoryBeanList(
    var list :List<HouseHoldsHistoryBean>
) :Serializable
