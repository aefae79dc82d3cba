/*
 * Carries a description and a surcharge price, both kept as strings.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.ViewModel;

public class ChildBabyPriceViewModel extends ViewModel {
    /**
     * 描述
     */
    public String desc;

    /**
     * 加价
     */
    public String price;
}
