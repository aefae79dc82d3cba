/*
 * A business bean without fields of its own, holding only the service code set in its constructor.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;

/**
 * One entry of CityInfoModel.airporrtInfoList. No file reads its fields.
 */
public class AirportInfoModel extends CtripBusinessBean implements Cloneable {

    public AirportInfoModel() {
        super.realServiceCode = "13031201";
    }

    @Override
    public AirportInfoModel clone() {
        AirportInfoModel result = null;
        try {
            // A shallow copy; on failure it prints the trace and returns null.
            result = (AirportInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
