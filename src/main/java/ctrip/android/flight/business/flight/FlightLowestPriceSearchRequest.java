/*
 * Holds the lowest price search request: a service version and the departure and arrival city
 * codes. The constructor sets the service code used by FlightLowestPriceSearchResponse, and clone
 * is a plain super.clone.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * Unlike the other beans here, these fields use SerializeType.Default with explicit lengths: 4 for
 * the int version and 3 for each city code, instead of a typed kind with length 0.
 */
public class FlightLowestPriceSearchRequest extends CtripBusinessBean implements Cloneable {

    /*服务版本号*/
    @SerializeField(index = 0, type = SerializeType.Default, serverType = "Int32", length = 4, require = true, format = "")
    public int serviceVersion = 0;

    /*出发城市*/
    @SerializeField(index = 1, type = SerializeType.Default, serverType = "String", length = 3, require = true, format = "")
    public String departCityCode = "";

    /*到达城市*/
    @SerializeField(index = 2, type = SerializeType.Default, serverType = "String", length = 3, require = true, format = "")
    public String arriveCityCode = "";

    public FlightLowestPriceSearchRequest() {
        super.realServiceCode = "10200101";
    }

    /**
     * super.clone is enough here because all three fields are an int or Strings. On failure the
     * error is logged and null is returned.
     */
    public FlightLowestPriceSearchRequest clone() {
        FlightLowestPriceSearchRequest obj = null;
        try {
            obj = (FlightLowestPriceSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return obj;
    }
}
