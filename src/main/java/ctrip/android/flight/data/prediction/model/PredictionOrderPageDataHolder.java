/*
 * Plain holder of order-page flags, all false by default. They record whether passengers, ticket
 * delivery, add-on products, membership and coupons have been chosen.
 */
package ctrip.android.flight.data.prediction.model;

public class PredictionOrderPageDataHolder {
    // 乘机人选择
    public boolean isPassengerSelected = false;

    // 取票方式
    public boolean isDispatchSelected = false;

    // 商卡选择
    public boolean isXProductSelected = false;

    // 会员选择
    public boolean isMemberSelected = false;

    // 使用券选择
    public boolean isCouponSelected = false;
}
