/*
 * Describes one flight segment for a coupon check. It covers trip type, segment position, flight
 * and airline codes, the two cities, subclass, discount and takeoff time. Every field except
 * tripType is required. All values are an enum, an int or Strings, so clone() is a single
 * super.clone() call.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightCouponSegmentInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * The enum format gives 1 one-way, 2 round trip and 4 multi-city, with no 3; the default NULL
     * constant is none of these.
     */
    @SerializeField(require = false, serverType = "FlightTripType", index = 0, type = SerializeType.Enum, format = "1=OW=单程;2=RT=往返;4=MT=多程", length = 0)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
    /**
     * The codes are 0 for no split by leg, 1 for the first (outbound) leg and 2 for the second
     * (return) leg, so the default 0 is itself a valid value.
     */
    @SerializeField(require = true, index = 1, type = SerializeType.Int4, format = "0=不分航程;1=第一程（去程）;2=第二程（返程）", length = 0, serverType = "")
    public int segmentID = 0;
    @SerializeField(require = true, index = 2, type = SerializeType.Dynamic, format = "", length = 0, serverType = "")
    public String flightNo = "";
    @SerializeField(require = true, index = 3, type = SerializeType.Code2, format = "", length = 0, serverType = "")
    public String airlineCode = "";
    /**
     * Arrival city has index 4 and departure city index 5, so the wire order is arrival before
     * departure, unlike the declared field names might suggest.
     */
    @SerializeField(require = true, index = 4, type = SerializeType.Code3, format = "", length = 0, serverType = "")
    public String arriveCityCode = "";
    @SerializeField(require = true, index = 5, type = SerializeType.Code3, format = "", length = 0, serverType = "")
    public String departCityCode = "";
    @SerializeField(require = true, index = 6, type = SerializeType.Code2, format = "", length = 0, serverType = "")
    public String subClass = "";
    /**
     * The value is typed Decimal1 on the wire and held as a String; nothing here checks its range
     * or format.
     */
    @SerializeField(require = true, index = 7, type = SerializeType.Decimal1, format = "", length = 0, serverType = "")
    public String discount = "";
    @SerializeField(require = true, index = 8, type = SerializeType.DateTime, format = "", length = 0, serverType = "")
    public String takeOffTime = "";

    public FlightCouponSegmentInformationModel() {
        super.realServiceCode = "13002401";
    }

    /**
     * A failure in super.clone() is logged and gives a null return.
     */
    @Override
    public FlightCouponSegmentInformationModel clone() {
        FlightCouponSegmentInformationModel bean = null;
        try {
            bean = (FlightCouponSegmentInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }

}
