package ctrip.android.flight.bean.inland;

import ctrip.android.flight.model.common.FlightFilterModel;
import ctrip.android.flight.model.inland.FlightInlandItemInformationModel;

/**
 * As a subclass, every instance also passes through the parent constructor's bus registration.
 */
public class FlightListReturnCacheBeanV2 extends FlightListReturnCacheBean {
    public FlightInlandItemInformationModel selectGoListItem = new FlightInlandItemInformationModel();
    public FlightFilterModel goFilterModel = new FlightFilterModel();
}
