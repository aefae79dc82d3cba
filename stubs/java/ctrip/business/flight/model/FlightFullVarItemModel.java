// Stand-in for the host's ctrip.business.flight.model.FlightFullVarItemModel: the flight-status (board) data of one
// flight: airline, number, airports and terminals, planned / estimated / actual times, status text, stop.
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightFullVarItemModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String airlineCode = "";
    @SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String airlineName = "";
    @SerializeField(index = 2, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String flightNo = "";
    @SerializeField(index = 3, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String departAirportCode = "";
    @SerializeField(index = 4, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String departTerminal = "";
    @SerializeField(index = 5, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String arriveAirportCode = "";
    @SerializeField(index = 6, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String arriveTerminal = "";
    @SerializeField(index = 7, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String planDepartDate = "";
    @SerializeField(index = 8, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String planArriveDate = "";
    @SerializeField(index = 9, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String estimateDepartDate = "";
    @SerializeField(index = 10, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String estimateArriveDate = "";
    @SerializeField(index = 11, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String actualDepartDate = "";
    @SerializeField(index = 12, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String actualArriveDate = "";
    @SerializeField(index = 13, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String statusRemark = "";
    @SerializeField(index = 14, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String stopCity = "";
    @SerializeField(index = 15, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String stopAirport = "";

    @Override
    public FlightFullVarItemModel clone() {
        try {
            return (FlightFullVarItemModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
