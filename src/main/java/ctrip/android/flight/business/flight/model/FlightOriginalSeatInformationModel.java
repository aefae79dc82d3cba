/*
 * Carries a passenger's name and seat number as two dynamic-length annotated string fields, with a
 * fixed service code set in the constructor and a clone() that copies the bean or yields null when
 * copying fails.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @ClassName: FlightOriginalSeatInformationModel
 * @Description: 机票原始座位信息
 */
public class FlightOriginalSeatInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightOriginalSeatInformationModel() {
        super.realServiceCode = "10001202";
    }

    @SerializeField(index = 0, format = "", serverType = "", type = SerializeType.Dynamic, length = 0, require = false)
    public String passengerName = "";//乘机人姓名
    @SerializeField(index = 1, format = "", serverType = "", type = SerializeType.Dynamic, length = 0, require = false)
    public String seatNumber = "";

    @Override
    public FlightOriginalSeatInformationModel clone() {
        // Both fields are Strings, which are immutable, so the copy from super.clone() needs no
        // further field work; on an exception the log call runs and null is returned.
        FlightOriginalSeatInformationModel ret = null;
        try {
            ret = (FlightOriginalSeatInformationModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return ret;
    }
}
