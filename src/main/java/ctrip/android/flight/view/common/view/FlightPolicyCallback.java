/*
 * Callback the order page implements for the policy part: choosing or clearing an additional
 * coupon, recording the chosen coupon code, and building the action-trace JSON.
 */
package ctrip.android.flight.view.common.view;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;

/**
 * 下单页对政策上优惠券和行为埋点的处理
 */
public interface FlightPolicyCallback {

    /**
     * 选中 selectedCouponIndex 处的优惠券，结束后告诉 couponSelectCallback
     */
    void selectAdditionalCoupon(FlightAdditionalCouponViewModel couponInfo, int selectedCouponIndex, CouponSelectCallback couponSelectCallback);

    /**
     * Drops any additional coupon chosen earlier.
     */
    void clearAdditionalCoupon();

    void setSelectedCouponCode(String selectCouponCode);

    /**
     * 关键行为埋点；queryTicketBtnClicked 为点了查询按钮
     */
    JSONObject buildActionTraceJson(boolean queryTicketBtnClicked);
}
