/*
 * Holds one bus service's details (stations, direction, hours, interval, fare, phones) as a
 * CtripBusinessBean serialized through SerializeField indexes 0 to 10. Direction is the only Int4
 * field; the rest are Dynamic strings. The constructor sets a service code that differs from the
 * two flight models, and clone() returns a field-by-field copy.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightBusInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, format = "", serverType = "", type = SerializeType.Dynamic)
    public String busID = "";

    @SerializeField(index = 1, format = "", serverType = "", type = SerializeType.Dynamic)
    public String busName = "";

    /**
     * According to the format text, 0 means toward the city and 1 means toward the airport.
     */
    @SerializeField(index = 2, format = "0:去市区;1:去机场", serverType = "", type = SerializeType.Int4)
    public int direction = 0;

    @SerializeField(index = 3, format = "", serverType = "", type = SerializeType.Dynamic)
    public String beginStation = "";

    @SerializeField(index = 4, format = "", serverType = "", type = SerializeType.Dynamic)
    public String endStation = "";

    /**
     * The format gives the expected start-end layout. For example, a service running from half
     * past six to ten would be written 06:30-22:00.
     */
    @SerializeField(index = 5, format = "HH:mm-HH:mm", serverType = "", type = SerializeType.Dynamic)
    public String openTime = "";

    @SerializeField(index = 6, format = "", serverType = "", type = SerializeType.Dynamic)
    public String intervalTime = "";

    @SerializeField(index = 7, format = "", serverType = "", type = SerializeType.Dynamic)
    public String desc = "";

    @SerializeField(index = 8, format = "", serverType = "", type = SerializeType.Dynamic)
    public String routeContent = "";

    @SerializeField(index = 9, format = "（国内）15-20元;（国外）5美金", serverType = "", type = SerializeType.Dynamic)
    public String ticketPrice = "";

    @SerializeField(index = 10, format = "021-55501234", serverType = "", type = SerializeType.Dynamic)
    public String phones = "";


    public FlightBusInformationModel() {
        realServiceCode = "12200101";
    }

    @Override
    public FlightBusInformationModel clone() {
        FlightBusInformationModel cloneModel = null;
        try {
            // All fields are Strings or an int, so the shallow copy shares nothing mutable. If
            // cloning fails, null is returned.
            cloneModel = (FlightBusInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
