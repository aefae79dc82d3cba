/*
 * Identifies one flight segment to change by segment id, passenger name and takeoff date. All
 * three fields are marked required, and clone() returns a copy or null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @Function Segment to change, with passenger and takeoff date
 */

public class ChangeSegmentModel extends CtripBusinessBean implements Cloneable {
    public ChangeSegmentModel() {
        this.realServiceCode = "10400801";
    }

    ;
    /**
     * segmentId uses Int10 encoding, not the Int4 used for the small codes in sibling models.
     */
    @SerializeField(format = "", require = true, index = 0, length = 0, serverType = "", type = SerializeType.Int10)
    public int segmentId = 0;
    @SerializeField(format = "", require = true, index = 1, length = 0, serverType = "", type = SerializeType.Dynamic)
    public String passengerName = "";
    /**
     * takeoffDate is a String serialized as DateTime; the empty default must be replaced, since
     * the field is marked required.
     */
    @SerializeField(format = "", require = true, index = 2, length = 0, serverType = "", type = SerializeType.DateTime)
    public String takeoffDate = "";

    @Override
    public ChangeSegmentModel clone() {
        // If super.clone() throws, the exception is logged and null is returned.
        ChangeSegmentModel model = null;
        try {
            model = (ChangeSegmentModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return model;
    }

}
