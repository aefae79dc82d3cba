/*
 * Holds a grouped flight-list reply: an isFollowed flag, a transaction number, a total count, and
 * lists of groups, airlines, cartridges and tags. Every field is optional (require = false) and
 * starts at a non-null default, so a sparse reply still leaves empty lists. The constructor sets
 * the same realServiceCode as FlightGroupListSearchRequest. clone() gives the copy the four lists
 * returned by BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.CartridgeInformationModel;
import ctrip.android.flight.business.inland.model.FlightFilterAirLineInformationModel;
import ctrip.android.flight.business.flight.model.FlightGroupInformationModel;
import ctrip.android.flight.business.flight.model.FlightTagListInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightGroupListSearchResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, length = 0, require = false, serverType = "", format = "", type = SerializeType.Boolean)
    public boolean isFollowed = false;

    @SerializeField(index = 1, length = 0, require = false, serverType = "", format = "", type = SerializeType.Dynamic)
    public String transactionNo = "";

    /**
     * A separately serialized count, not derived from productGroupList in this class, so the two
     * values can differ.
     */
    @SerializeField(index = 2, length = 0, require = false, serverType = "", format = "", type = SerializeType.Int4)
    public int flightTotal = 0;

    @SerializeField(index = 3, length = 0, require = false, format = "",
            type = SerializeType.List, serverType = "FlightGroupInformation")
    public ArrayList<FlightGroupInformationModel> productGroupList = new ArrayList<>();

    @SerializeField(index = 4, length = 0, require = false, format = "",
            type = SerializeType.List, serverType = "FlightFilterAirLineInformation")
    public ArrayList<FlightFilterAirLineInformationModel> airLineList = new ArrayList<>();

    @SerializeField(index = 5, length = 0, require = false, format = "",
            type = SerializeType.List, serverType = "CartridgeInformation")
    public ArrayList<CartridgeInformationModel> cartridgeList = new ArrayList<>();

    @SerializeField(index = 6, length = 0, require = false, format = "",
            type = SerializeType.List, serverType = "FlightTagListInformation")
    public ArrayList<FlightTagListInformationModel> flightTagList = new ArrayList<>();

    public FlightGroupListSearchResponse() {
        super.realServiceCode = "10002301";
    }

    /**
     * Reassigns all four lists after super.clone(). Any exception is logged and swallowed. A
     * failure inside a cloneList call returns a copy with only the earlier lists replaced.
     */
    @Override
    public FlightGroupListSearchResponse clone() {
        FlightGroupListSearchResponse obj = null;
        try {
            obj = (FlightGroupListSearchResponse) super.clone();
            obj.productGroupList = BusinessListUtil.cloneList(productGroupList);
            obj.airLineList = BusinessListUtil.cloneList(airLineList);
            obj.cartridgeList = BusinessListUtil.cloneList(cartridgeList);
            obj.flightTagList = BusinessListUtil.cloneList(flightTagList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return obj;
    }
}
