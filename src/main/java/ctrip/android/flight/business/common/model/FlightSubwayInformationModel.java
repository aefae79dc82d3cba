/*
 * Describes one subway route for an airport: the direction, the end stations, the operating hours,
 * the interval, the description, the route text, the fare and the contact phones. Fields carry
 * only SerializeField metadata with sequential indexes, and no protobuf tags. The constructor sets
 * the same service code string as FlightTaxiInformationModel.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.airportInfo.model.FlightTaxiInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightSubwayInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String subwayID = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String subwayName = "";

    /**
     * Per the format, 0 is toward the city and 1 is toward the airport, so the default describes a
     * city-bound route.
     */
    @SerializeField(format = "0:去市区;1:去机场", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int direction = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String beginStation = "";

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String endStation = "";

    /**
     * Expected as a start-end range in HH:mm-HH:mm, for example 06:00-23:00. It is kept as a plain
     * string, with no parsing here.
     */
    @SerializeField(format = "HH:mm-HH:mm", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String openTime = "";

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String intervalTime = "";

    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String desc = "";

    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String routeContent = "";

    /**
     * Free text with its currency included, for example 15-20 yuan for domestic or 5 US dollars
     * abroad, so it is not numeric.
     */
    @SerializeField(format = "（国内）15-20元;（国外）5美金", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String ticketPrice = "";

    @SerializeField(format = "021-55550123", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String phones = "";

    public FlightSubwayInformationModel() {
        super.realServiceCode = "12200101";
    }

    /**
     * Every field is a string or an int, so the shallow copy needs no further work. The result is
     * null if super.clone() throws.
     */
    @Override
    public FlightSubwayInformationModel clone() {
        FlightSubwayInformationModel cloneModel = null;
        try {
            cloneModel = (FlightSubwayInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
