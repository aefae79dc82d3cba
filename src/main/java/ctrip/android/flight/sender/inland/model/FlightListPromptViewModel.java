/*
 * Carries the cashback flag with its price, plus a mobile-only flag, for one list price prompt.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.handle.PriceType;

/**
 * 航班列表价格模型
 */
public class FlightListPromptViewModel {
    public boolean isSupprotFanXian = false; //是否支持返现
	public PriceType fxPrice = new PriceType(); //返现详情

    public boolean isSupportOnlyMobile = false; //是否手机专享
}
