/*
 * A business bean with no fields of its own; its constructor sets the inherited service code and
 * clone copies it.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;

/**
 * One item of FlightDeliveryTypeSearchRequest.flightDetailSearchItemList (server type FlightDetailSearchItem). No file reads its fields.
 */
public class FlightDetailSearchItemModel extends CtripBusinessBean implements Cloneable {

    public FlightDetailSearchItemModel() {
        super.realServiceCode = "10200601";
    }

    @Override
    public FlightDetailSearchItemModel clone() {
        FlightDetailSearchItemModel result = null;
        try {
            // A shallow copy; if it throws, the stack trace is printed and null is returned.
            result = (FlightDetailSearchItemModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
