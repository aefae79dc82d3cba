/*
 * Implementations take a FlightPriceViewModel and return the PriceType to treat as its pure ticket
 * price.
 */
package ctrip.android.flight.viewmodel.common.model;

import ctrip.android.flight.sender.common.model.FlightPriceViewModel;
import ctrip.business.handle.PriceType;

/**
 * 选取机票纯价格策略
 */
public interface FlightTicketPricePicker {
  public PriceType picketPureTickerPrice(FlightPriceViewModel priceViewModel);
}
