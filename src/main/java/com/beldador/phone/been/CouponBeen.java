/*
 * Mutable coupon record of four strings: name, explanation, isUse and type. No field is parsed or
 * checked, so isUse holds whatever text a caller sets rather than a boolean.
 */
package com.beldador.phone.been;

public class CouponBeen {

    private String couponName;
    private String explain;
    private String isUse;
    private String type;

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
