/*
 * Carries the basic facts of one domestic flight as a flat bean: flight number, airline, city and
 * airport codes, terminals, times, craft, punctuality rate and booking details. Every field is a
 * String or an int. So clone is a plain field copy and returns null only when super.clone throws.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国内机票航班基础信息实体
 *
 */
public class FlightDetailBasicModel extends CtripBusinessBean implements Cloneable {
    /**
     * Default-type fields declare fixed lengths: 8 for the flight number, 2 for the airline code
     * and 3 for each city and airport code.
     */
    @SerializeField(index = 0, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String flightNo = "";
    @SerializeField(index = 1, length = 2, require = false, serverType = "String", type = SerializeType.Default)
    public String airlineCode = "";
    /**
     * The index values skip 2, 7 to 10 and 16, so a field's index is not its position in the
     * class.
     */
    @SerializeField(index = 3, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    public String departCityCode = "";
    @SerializeField(index = 4, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    public String arriveCityCode = "";
    @SerializeField(index = 5, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    public String departAirportCode = "";
    @SerializeField(index = 6, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    public String arriveAirportCode = "";
    @SerializeField(index = 11, length = 0, require = false, type = SerializeType.Dynamic)
    public String departAirportBuilding = "";
    @SerializeField(index = 12, length = 0, require = false, type = SerializeType.Dynamic)
    public String arriveAirportBuilding = "";
    /**
     * Both times are DateTime with length 14, which fits a yyyyMMddHHmmss string of 4+2+2+2+2+2 =
     * 14 characters.
     */
    @SerializeField(index = 13, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String departTime = "";
    @SerializeField(index = 14, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String arriveTime = "";
    @SerializeField(index = 15, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String craftType = "";
    /**
     * Serialized as Decimal with length 8 but kept in a String.
     */
    @SerializeField(index = 17, length = 8, require = false, type = SerializeType.Decimal)
    public String punctualityRate = "";
    @SerializeField(index = 18, length = 0, require = false, type = SerializeType.Dynamic)
    public String bookingChannel = "";
    @SerializeField(index = 19, length = 0, require = false, type = SerializeType.Dynamic)
    public String agreementId = "";
    /**
     * Int10 type with a default of 0; it is the only non-String field here.
     */
    @SerializeField(format = "", index = 20, length = 0, require = false, type = SerializeType.Int10)
    public int flag = 0;

    public FlightDetailBasicModel() {
        super.realServiceCode = "10400201";
    }

    /**
     * All fields are Strings or an int, so the field copy from super.clone needs no deeper step.
     * On failure the exception is logged and null is returned.
     */
    public FlightDetailBasicModel clone() {
        FlightDetailBasicModel result = null;
        try {
            result = (FlightDetailBasicModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
