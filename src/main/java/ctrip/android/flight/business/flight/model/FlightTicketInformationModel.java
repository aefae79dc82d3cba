/*
 * Wraps a single ticketNo text field, whose annotation sets require to true. A constructor sets
 * the inherited realServiceCode, and clone returns a copy from super.clone, or null on failure.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 电子客票机票信息
 *
 */
public class FlightTicketInformationModel extends CtripBusinessBean implements Cloneable {

	public FlightTicketInformationModel() {
		// FlightTourTicketInformationModel sets this same value.
		realServiceCode = "10200301";
	}

    /**
     * ticketNo
     */
    @SerializeField(index = 0, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String ticketNo = "";

    @Override
    public FlightTicketInformationModel clone() {
        FlightTicketInformationModel cloneModel = null;
        try {
            cloneModel = (FlightTicketInformationModel) super.clone();
        } catch (Exception e) {
            // A failed copy is logged here and yields null.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
