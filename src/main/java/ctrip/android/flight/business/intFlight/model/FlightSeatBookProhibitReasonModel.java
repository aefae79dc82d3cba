/*
 * Gives the reason seat booking is prohibited for international flights, as a summary string and a
 * detail string. Both strings are optional, and clone yields the superclass copy or null on
 * failure.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @ClassName: FlightSeatBookProhibitReasonModel
 * @Description:国际禁售原因.
 */
public class FlightSeatBookProhibitReasonModel extends CtripBusinessBean implements Cloneable {

    public FlightSeatBookProhibitReasonModel() {
        this.realServiceCode = "11000701";
    }

    /**
     * Both reason strings are Dynamic with serverType String, and each starts empty.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String seatSummary = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String seatDetail = "";


    /**
     * Logs and returns null if the superclass copy throws.
     */
    @Override
    public FlightSeatBookProhibitReasonModel clone() {
        try {
            return (FlightSeatBookProhibitReasonModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return null;
    }
}
