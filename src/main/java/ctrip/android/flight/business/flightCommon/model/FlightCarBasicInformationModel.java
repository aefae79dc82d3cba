/*
 * Holds the city, airport, terminal and time of one end of a flight, with type choosing departure
 * or arrival. Every field is marked require = true and holds only an int or String. clone()
 * therefore copies nothing beyond what super.clone() returns.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightCarBasicInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * The format gives 1 for departure and 2 for arrival; the default 0 is neither, so callers
     * must set it before sending.
     */
    @SerializeField(require = true, index = 0, type = SerializeType.Int4, format = "1=出发;2=到达", length = 0, serverType = "")
    public int type = 0;
    @SerializeField(require = true, index = 1, type = SerializeType.Dynamic, format = "", length = 0, serverType = "")
    public String cityID = "";
    @SerializeField(require = true, index = 2, type = SerializeType.Dynamic, format = "", length = 0, serverType = "")
    public String cityName = "";
    @SerializeField(require = true, index = 3, type = SerializeType.Code3, format = "", length = 0, serverType = "")
    public String airportCode = "";
    @SerializeField(require = true, index = 4, type = SerializeType.Dynamic, format = "", length = 0, serverType = "")
    public String terminalID = "";
    @SerializeField(require = true, index = 5, type = SerializeType.Dynamic, format = "", length = 0, serverType = "")
    public String terminalName = "";
    /**
     * The value is declared DateTime on the wire but held as a String here; the class does no
     * parsing or checking.
     */
    @SerializeField(require = true, index = 6, type = SerializeType.DateTime, format = "", length = 0, serverType = "")
    public String fDateTime = "";

    public FlightCarBasicInformationModel() {
        super.realServiceCode = "13006601";
    }

    /**
     * No nested objects need replacing, because the fields are all an int or immutable Strings.
     * Any exception is logged and null is returned.
     */
    @Override
    public FlightCarBasicInformationModel clone() {
        FlightCarBasicInformationModel bean = null;
        try {
            bean = (FlightCarBasicInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }

}
