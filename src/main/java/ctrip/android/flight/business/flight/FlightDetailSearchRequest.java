/*
 * Builds the flight detail search request: service version, user grade, trip type as a plain int,
 * ticket-sending city code and the list of flight detail items. The fields carry SerializeField
 * indexes 0 to 4 in an order different from their declarations. realServiceCode here differs from
 * the delivery requests, and FlightDetailSearchResponse uses the same value. clone follows the
 * other beans, replacing the item list through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightDetailSearchItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightDetailSearchRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 3, length = 3, require = true, serverType = "String", type = SerializeType.Default)
    public String sendTicketCityCode;

    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion;

    /**
     * Unlike the enum trip type in the other requests, this is a bare int of length 1 whose format
     * lists one-way 1, round trip 2 and multi-trip 4; the constructor's 0 matches none of them.
     */
    @SerializeField(format = "OW=1=单程;RT=2=往返;MT=4=多程", index = 2, length = 1, require = true, serverType = "Int32", type = SerializeType.Default)
    public int tripType;

    @SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int userGrade;

    @SerializeField(index = 4, length = 0, require = true, serverType = "FlightDetailSearchItem", type = SerializeType.List)
    public ArrayList<FlightDetailSearchItemModel> flightDetailSearchItemList = new ArrayList<>();
    public FlightDetailSearchRequest() {
        this.serviceVersion = 0;
        this.userGrade = 0;
        this.tripType = 0;
        this.sendTicketCityCode = "";
        super.realServiceCode = "10400201";
    }

    @Override
    public FlightDetailSearchRequest clone() {
        // Remains null unless super.clone succeeds, which makes the outer catch return null; if
        // cloneList throws, the partial clone is returned with the list super.clone left.
        FlightDetailSearchRequest flightDetailSearchRequest = null;
        try {
            FlightDetailSearchRequest cloned = (FlightDetailSearchRequest) super.clone();
            try {
                cloned.flightDetailSearchItemList = BusinessListUtil.cloneList(this.flightDetailSearchItemList);
                return cloned;
            } catch (Exception e) {
                flightDetailSearchRequest = cloned;
                BusinessLogUtil.d("Exception", e);
                return flightDetailSearchRequest;
            }
        } catch (Exception e2) {
            BusinessLogUtil.d("Exception", e2);
            return flightDetailSearchRequest;
        }
    }
}
