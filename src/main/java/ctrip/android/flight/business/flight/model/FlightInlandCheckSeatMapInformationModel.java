/*
 * Holds only the passenger name for an inland seat-map request. It is optional and defaults to an
 * empty string. clone() is a plain super.clone() with failures logged.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * FlightInlandCheckSeatMapInformation业务对象
 */
public class FlightInlandCheckSeatMapInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightInlandCheckSeatMapInformationModel() {
        // Sets realServiceCode to "10001103" for every instance.
        super.realServiceCode = "10001103";
    }

    /**
     * 乘机人姓名
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String passengerName = "";


    @Override
    public FlightInlandCheckSeatMapInformationModel clone() {
        // Returned as null when super.clone() throws; the single String field needs no separate
        // copy.
        FlightInlandCheckSeatMapInformationModel result = null;
        try {
            result = (FlightInlandCheckSeatMapInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return result;
    }
}
