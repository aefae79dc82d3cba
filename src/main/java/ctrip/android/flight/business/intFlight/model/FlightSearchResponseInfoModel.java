/*
 * Pairs a flight number with its remaining seat count from an international search reply. clone
 * returns the superclass copy, or null if that throws.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @ClassName: FlightSearchResponseInfoModel
 * @Description:国际航班搜索回复信息.
 */
public class FlightSearchResponseInfoModel extends CtripBusinessBean implements Cloneable {

    public FlightSearchResponseInfoModel() {
        this.realServiceCode = "11000401";
    }

    /**
     * Unlike the typed fields elsewhere in this package, both fields here use
     * SerializeType.Default with an explicit length and serverType. The String flight number gets
     * length 8.
     */
    @SerializeField(format = "", index = 0, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String flightNo = "";

    /**
     * Length 4 matches the 32-bit size of an Int32 count.
     */
    @SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int remainSeat = 0;


    @Override
    public FlightSearchResponseInfoModel clone() {
        try {
            return (FlightSearchResponseInfoModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return null;
    }
}
