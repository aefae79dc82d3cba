/*
 * Extends the round-trip list cache with the chosen go-leg list item and the go-leg filter, both
 * created empty after the parent constructor has run.
 */
package ctrip.android.flight.sender.inland.bean;

import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.viewmodel.FlightFilterModel;

public class FlightListReturnCacheBeanV2 extends FlightListReturnCacheBean{
    public FlightInlandItemInformationModel selectGoListItem;
    public FlightFilterModel goFilterModel;

    public FlightListReturnCacheBeanV2() {
       selectGoListItem = new FlightInlandItemInformationModel();
       goFilterModel = new FlightFilterModel();
    }
}
