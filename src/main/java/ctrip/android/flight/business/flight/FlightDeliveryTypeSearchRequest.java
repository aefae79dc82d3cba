/*
 * Holds the request for a delivery-type search: service version, trip type, ticket-sending city
 * code and the list of flight detail items, each tagged with a SerializeField index (0 to 3, none
 * repeated, not in declaration order). The constructor gives every field a non-null default and
 * sets realServiceCode to the same value FlightDeliveryTypeSearchResponse uses, which pairs the
 * two beans. clone takes the copy from super.clone and then swaps in the list returned by
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightDetailSearchItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightDeliveryTypeSearchRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "FlightDetailSearchItem", type = SerializeType.List)
    public ArrayList<FlightDetailSearchItemModel> flightDetailSearchItemList;

    @SerializeField(format = "", index = 2, length = 3, require = true, serverType = "String", type = SerializeType.Default)
    public String sendTicketCityCode;

    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion;

    /**
     * The format lists one-way as 1, round trip as 2 and multi-trip as 4; the constructor starts
     * at TripTypeEnum.NULL until a caller picks one.
     */
    @SerializeField(format = "OW=1=单程;RT=2=往返;MT=4=多程", index = 1, length = 0, require = true, serverType = "TripType", type = SerializeType.Enum)
    public TripTypeEnum tripType;

    public FlightDeliveryTypeSearchRequest() {
        this.serviceVersion = 0;
        this.tripType = TripTypeEnum.NULL;
        this.sendTicketCityCode = "";
        this.flightDetailSearchItemList = new ArrayList<>();
        super.realServiceCode = "10200601";
    }

    @Override
    public FlightDeliveryTypeSearchRequest clone() {
        // Stays null unless super.clone succeeds, so a failure there makes the outer catch return
        // null.
        FlightDeliveryTypeSearchRequest flightDeliveryTypeSearchRequest = null;
        try {
            FlightDeliveryTypeSearchRequest cloned = (FlightDeliveryTypeSearchRequest) super.clone();
            try {
                cloned.flightDetailSearchItemList = BusinessListUtil.cloneList(this.flightDetailSearchItemList);
                return cloned;
            } catch (Exception e) {
                // If cloneList throws, the clone is still returned, but its list field keeps
                // whatever reference super.clone gave it.
                flightDeliveryTypeSearchRequest = cloned;
                BusinessLogUtil.d("Exception", e);
                return flightDeliveryTypeSearchRequest;
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
            return flightDeliveryTypeSearchRequest;
        }
    }
}
