/*
 * A single callback for the end of a coupon selection.
 */
package ctrip.android.flight.view.common.view;

/**
 * 选优惠券（含向服务端校验）结束，成功失败都会回调
 */
public interface CouponSelectCallback {
    void onSelectFinish();
}
