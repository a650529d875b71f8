/*
 * Holds nine BigDecimal values in three groups (area figures, store plan figures and over-ratio
 * figures), each with a plain getter and setter. Nothing is calculated or checked here: the
 * over-ratio fields are stored as given, not derived from the area and plan values.
 */
package com.ixrazo.xlb.bean;

import java.math.BigDecimal;

public class StorePlanWarning {

    /**
     * Each field is a BigDecimal reference and stays null until set. Compare two values with
     * compareTo, because equals also compares scale, so 2.0 and 2.00 are unequal under equals.
     */
    private BigDecimal area_average_rent;
    private BigDecimal area_payback_period;
    private BigDecimal area_rent_sale_ratio;
    private BigDecimal payback_period_over_ratio;
    private BigDecimal rent_over_ratio;
    private BigDecimal rent_sale_ratio_over_ratio;
    private BigDecimal store_plan_payback_period;
    private BigDecimal store_plan_rent;
    private BigDecimal store_plan_rent_sale_ratio;

    /**
     * BigDecimal is immutable, so returning the stored instance lets no caller alter it; a setter
     * replaces the reference instead.
     */
    public BigDecimal getArea_average_rent() {
        return area_average_rent;
    }

    public void setArea_average_rent(BigDecimal area_average_rent) {
        this.area_average_rent = area_average_rent;
    }

    public BigDecimal getArea_payback_period() {
        return area_payback_period;
    }

    public void setArea_payback_period(BigDecimal area_payback_period) {
        this.area_payback_period = area_payback_period;
    }

    public BigDecimal getArea_rent_sale_ratio() {
        return area_rent_sale_ratio;
    }

    public void setArea_rent_sale_ratio(BigDecimal area_rent_sale_ratio) {
        this.area_rent_sale_ratio = area_rent_sale_ratio;
    }

    public BigDecimal getPayback_period_over_ratio() {
        return payback_period_over_ratio;
    }

    public void setPayback_period_over_ratio(BigDecimal payback_period_over_ratio) {
        this.payback_period_over_ratio = payback_period_over_ratio;
    }

    public BigDecimal getRent_over_ratio() {
        return rent_over_ratio;
    }

    public void setRent_over_ratio(BigDecimal rent_over_ratio) {
        this.rent_over_ratio = rent_over_ratio;
    }

    public BigDecimal getRent_sale_ratio_over_ratio() {
        return rent_sale_ratio_over_ratio;
    }

    public void setRent_sale_ratio_over_ratio(BigDecimal rent_sale_ratio_over_ratio) {
        this.rent_sale_ratio_over_ratio = rent_sale_ratio_over_ratio;
    }

    public BigDecimal getStore_plan_payback_period() {
        return store_plan_payback_period;
    }

    public void setStore_plan_payback_period(BigDecimal store_plan_payback_period) {
        this.store_plan_payback_period = store_plan_payback_period;
    }

    public BigDecimal getStore_plan_rent() {
        return store_plan_rent;
    }

    public void setStore_plan_rent(BigDecimal store_plan_rent) {
        this.store_plan_rent = store_plan_rent;
    }

    public BigDecimal getStore_plan_rent_sale_ratio() {
        return store_plan_rent_sale_ratio;
    }

    public void setStore_plan_rent_sale_ratio(BigDecimal store_plan_rent_sale_ratio) {
        // Passing null clears the value; no setter here rejects null, zero or negative amounts.
        this.store_plan_rent_sale_ratio = store_plan_rent_sale_ratio;
    }
}
