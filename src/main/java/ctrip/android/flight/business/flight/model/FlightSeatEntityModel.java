/*
 * Carries two serialized text fields, an onboard seat summary and a seat detail, and clones them
 * with super.clone alone.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightSeatEntityModel extends CtripBusinessBean implements
        Cloneable {

    // 机上座位摘要信息
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String seatSummary = "";

    // 机上座位详情信息
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String seatDetail = "";

    public FlightSeatEntityModel() {
        super.realServiceCode = "10200301";
    }

    @Override
    public FlightSeatEntityModel clone() {
        FlightSeatEntityModel o = null;
        try {
            // Both fields are immutable Strings, so no per-field copying follows super.clone. On
            // an exception the log call runs and null is returned.
            o = (FlightSeatEntityModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return o;
    }
}
