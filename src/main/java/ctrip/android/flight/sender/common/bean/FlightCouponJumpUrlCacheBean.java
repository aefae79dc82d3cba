/*
 * Holds one URL string for the coupon usage notes and detail page jump, cached through
 * FlightCacheBean; it starts as an empty string, not null.
 */
package ctrip.android.flight.sender.common.bean;

import ctrip.android.flight.viewmodel.common.FlightCacheBean;

/**
 * 优惠券使用说明和详情页跳转使用的URL
 */
public class FlightCouponJumpUrlCacheBean extends FlightCacheBean{

    private String mCouponJumpUrl = "";

    public String getmCouponJumpUrl() {
        return mCouponJumpUrl;
    }

    public void setmCouponJumpUrl(String mCouponJumpUrl) {
        this.mCouponJumpUrl = mCouponJumpUrl;
    }
}
