/*
 * Describes one airport close to a city: the city code and name, a display name, the airport code
 * and name, and its distance. All six fields are optional Strings, so clone() needs nothing beyond
 * super.clone().
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightCloseAirportInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(require = false, index = 0, type = SerializeType.Code3, format = "", length = 0, serverType = "")
    public String cityCode = "";
    @SerializeField(require = false, index = 1, type = SerializeType.Dynamic, format = "", length = 0, serverType = "")
    public String cityName = "";
    /**
     * The field is spelled dispayName, and that spelling is the one callers must use.
     */
    @SerializeField(require = false, index = 2, type = SerializeType.Dynamic, format = "", length = 0, serverType = "")
    public String dispayName = "";
    @SerializeField(require = false, index = 3, type = SerializeType.Code3, format = "", length = 0, serverType = "")
    public String airportCode = "";
    @SerializeField(require = false, index = 4, type = SerializeType.Dynamic, format = "", length = 0, serverType = "")
    public String airportName = "";
    /**
     * The wire type is Decimal2 but the value is held as a String; an empty default means no
     * distance was given, and the class never converts it to a number.
     */
    @SerializeField(require = false, index = 5, type = SerializeType.Decimal2, format = "", length = 0, serverType = "")
    public String distance = "";

    public FlightCloseAirportInformationModel() {
        super.realServiceCode = "13002501";
    }

    /**
     * If super.clone() throws, the exception is logged and null is returned, so callers should
     * check the result.
     */
    @Override
    public FlightCloseAirportInformationModel clone() {
        FlightCloseAirportInformationModel bean = null;
        try {
            bean = (FlightCloseAirportInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }

}
