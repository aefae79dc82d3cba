/*
 * Holds the price recheck result for an international order: the change tip, the new order total
 * and the accept button text.
 */
package ctrip.android.flight.viewmodel.global;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

/**
 * 国际订单追价（QTE）结果：变价提示语、追价后的订单总价（经订单金额计算器）、接受按钮文案
 */
public class FlightIntlQTEChangeViewModel extends ViewModel {
    public String qteTips = "";
    public PriceType qteTotalPrice = new PriceType();
    public String acceptChangeBtnText = "";
}
