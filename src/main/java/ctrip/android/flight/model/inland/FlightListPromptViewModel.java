package ctrip.android.flight.model.inland;

import ctrip.business.handle.PriceType;

/**
 * Promotion flags for a fare and one price, all starting at defaults.
 */
public class FlightListPromptViewModel {
	public boolean isSupprotFanXian = false;
	public PriceType fxPrice = new PriceType();
	public boolean isSupportOnlyMobile = false;
}
