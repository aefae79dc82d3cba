/*
 * Holds the amounts for the inland confirm page: four long amounts that start at 0 and a coupon
 * string that starts empty. Each setter returns this, so several values can be set in one chained
 * expression.
 */
package ctrip.android.flight.view.model;

import ctrip.business.ViewModel;

/**
 * 国内机票订单填写页面费用数据Model
 */

public class FlightAmountParamsModelForConfirmInland extends ViewModel {


    //region 费用信息
    /**
     * 订单总价
     */
    private long orderAmount = 0L;
    /**
     * 首程总票面价
     */
    private long firstOrderAmount = 0L;
    /**
     * 首程票降价(券)
     */
    private long couponAmount = 0L;
    /**
     * 首程票面价(含降价)
     */
    private long onlyTicketPrice = 0L;
    /**
     * 机酒券
     */
    private String flightHotelCoupon = "";
    //endregion

    public long getOrderAmount() {
        return orderAmount;
    }
    public FlightAmountParamsModelForConfirmInland setOrderAmount(long orderAmount) {
        this.orderAmount = orderAmount;
        return this;
    }
    public long getFirstOrderAmount() {
        return firstOrderAmount;
    }
    public FlightAmountParamsModelForConfirmInland setFirstOrderAmount(long firstOrderAmount) {
        this.firstOrderAmount = firstOrderAmount;
        return this;
    }
    public long getCouponAmount() {
        return couponAmount;
    }
    public FlightAmountParamsModelForConfirmInland setCouponAmount(long couponAmount) {
        this.couponAmount = couponAmount;
        return this;
    }
    public long getOnlyTicketPrice() {
        return onlyTicketPrice;
    }
    public FlightAmountParamsModelForConfirmInland setOnlyTicketPrice(long onlyTicketPrice) {
        this.onlyTicketPrice = onlyTicketPrice;
        return this;
    }
    public String getFlightHotelCoupon() {
        return flightHotelCoupon;
    }
    /**
     * Stores whatever is passed, so null can replace the empty-string default.
     */
    public FlightAmountParamsModelForConfirmInland setFlightHotelCoupon(String flightHotelCoupon) {
        this.flightHotelCoupon = flightHotelCoupon;
        return this;
    }
}
