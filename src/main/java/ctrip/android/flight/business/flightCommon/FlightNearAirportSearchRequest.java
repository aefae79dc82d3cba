/*
 * Asks for airports near a position, sending a service version plus latitude and longitude as
 * decimal strings typed Decimal6. The fields are serialized in SerializeField index order, version
 * then latitude then longitude, under the service code set in the constructor. The near airport
 * response class uses the same code. clone is a shallow copy, which is enough because the fields
 * are an int and two Strings.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.FlightNearAirportSearchResponse;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * [附近机场请求] <br/>
 */
public class FlightNearAirportSearchRequest extends CtripBusinessBean implements Cloneable {

    // _接口字段_ //

    // 服务版本
    @SerializeField(index = 0, length = 0, format = "", serverType = "", type = SerializeType.Int4, require = true)
    public int serviceVersion = 0;

    // 纬度
    @SerializeField(index = 1, length = 0, format = "", serverType = "", type = SerializeType.Decimal6, require = true)
    public String latitude = "";

    // 经度
    @SerializeField(index = 2, length = 0, format = "", serverType = "", type = SerializeType.Decimal6, require = true)
    public String longitude = "";

    public FlightNearAirportSearchRequest() {
        // FlightNearAirportSearchResponse sets the same realServiceCode, which pairs it with this
        // request.
        super.realServiceCode = "13002601";
    }

    @Override
    public FlightNearAirportSearchRequest clone() {
        FlightNearAirportSearchRequest cloneObj = null;
        try {

            // The coordinates are Strings rather than numbers, and Strings cannot be changed in
            // place, so this shallow copy is independent of the original.
            cloneObj = (FlightNearAirportSearchRequest) super.clone();

        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return cloneObj;
    }
}
