/*
 * A single-method callback that turns a ticket price into the page's full order total.
 */
package ctrip.android.flight.viewmodel.global;

import ctrip.business.handle.PriceType;

/**
 * 订单金额计算器：由机票金额算出页面的订单总价（加上页面选的附加产品等）
 */
public interface FlightIntlTotalAmountCalculator {
    PriceType calculateTotalAmount(PriceType originPrice);
}
