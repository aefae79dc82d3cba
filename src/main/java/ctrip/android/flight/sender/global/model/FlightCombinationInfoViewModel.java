/*
 * View model with one field, a product id that starts as an empty string.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.business.ViewModel;

/**
 * 下单页所订的组合产品（机票与行李等一起售卖）；productId 为空表示不是组合产品
 */
public class FlightCombinationInfoViewModel extends ViewModel {
    public String productId = "";
}
