/*
 * Holds an order's cabin detail list, which starts as an empty list rather than null.
 */
package ctrip.android.flight.sender.inland.bean;

import ctrip.android.flight.business.flight.model.FlightCabinDetailModel;
import ctrip.android.flight.bean.common.FlightCacheBean;

import java.util.ArrayList;

public class FlightOrderCabinCacheBean extends FlightCacheBean {
    public ArrayList<FlightCabinDetailModel> flightCabinDetailList = new ArrayList<>();
}
