/*
 * Plain display holder for one add-on package: its name, the original-price label text, a per-unit
 * display price and a count. It has no behavior.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.business.handle.PriceType;

public class FlightPackageShowModel{
    /**
     * 套餐名称
     */
    public String packageName = "";

    /**
     * 套餐门市价文案
     */
    public String packageOldPriceMsg = "";

    /**
     * app显示套餐门市价
     */
    public PriceType singlePrice = new PriceType();

    /**
     * 成人或儿童人数（意外险保险个数）
     */
    public int count = 0;
}
