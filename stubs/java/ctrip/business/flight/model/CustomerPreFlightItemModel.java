// Stand-in for the host's ctrip.business.flight.model.CustomerPreFlightItemModel: the flight flown before a status-board
// flight (its remark and the fields a status search for it takes).
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class CustomerPreFlightItemModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String preRemark = "";
    @SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String flightNo = "";
    @SerializeField(index = 2, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String departAirportCode = "";
    @SerializeField(index = 3, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String arriveAirportCode = "";
    @SerializeField(index = 4, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String searchDate = "";
    @SerializeField(index = 5, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String statusRemark = "";

    @Override
    public CustomerPreFlightItemModel clone() {
        try {
            return (CustomerPreFlightItemModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
