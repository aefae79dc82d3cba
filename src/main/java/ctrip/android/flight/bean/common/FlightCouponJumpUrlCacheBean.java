/*
 * Holds one coupon jump URL string for a page, read and written through a getter and setter.
 */
package ctrip.android.flight.bean.common;

import ctrip.android.flight.viewmodel.common.FlightCacheBean;

public class FlightCouponJumpUrlCacheBean extends FlightCacheBean {
    private String mCouponJumpUrl;

    public FlightCouponJumpUrlCacheBean() {
        // Starts as an empty string, not null, until a setter replaces it.
        mCouponJumpUrl = "";
    }

    public String getmCouponJumpUrl() {
        return this.mCouponJumpUrl;
    }

    public void setmCouponJumpUrl(String couponJumpUrl) {
        this.mCouponJumpUrl = couponJumpUrl;
    }


}
