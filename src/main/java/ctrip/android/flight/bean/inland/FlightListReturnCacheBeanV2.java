/*
 * Extends FlightListReturnCacheBean with the selected outbound list item and a second filter
 * model, goFilterModel; both are created non-null with each instance.
 */
package ctrip.android.flight.bean.inland;

import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBean;

import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;

public class FlightListReturnCacheBeanV2 extends FlightListReturnCacheBean {
    public FlightInlandItemInformationModel selectGoListItem = new FlightInlandItemInformationModel();
    public FlightFilterModel goFilterModel = new FlightFilterModel();
}
