/*
 * Describes the request for ticket remarks. It carries the page type, the passengers, the segments
 * to query, a required check number and an optional GUID. The constructor sets a service code
 * shared with IntlFlightTicketRemarksResponse. clone() makes a shallow copy, then replaces the two
 * list fields with the result of BusinessListUtil.cloneList, leaving the string and int fields as
 * copied.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.global.IntlFlightTicketRemarksResponse;

import ctrip.android.flight.business.global.model.FlightIntlPassengerInformationModel;
import ctrip.android.flight.business.global.model.IntlFlightTicketRemarksSegmentSettingModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class IntlFlightTicketRemarksRequest extends CtripBusinessBean implements Cloneable {
    /**
     * The format gives 1 for the intermediate page and 2 for the fill-in page. The default 0
     * matches neither, so a caller must set it.
     */
    @SerializeField(format = "1=中间页;2=填写页", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int pageType = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "FlightIntlPassengerInformation", type = SerializeType.List)
    public ArrayList<FlightIntlPassengerInformationModel> passengerList = new ArrayList<>();

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "IntlFlightTicketRemarksSegmentSetting", type = SerializeType.List)
    public ArrayList<IntlFlightTicketRemarksSegmentSettingModel> segmentList = new ArrayList<>();

    /**
     * Unlike gUID, this string is required, so it goes out even when left at its empty default.
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String checkNo = "";

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String gUID = "";

    public IntlFlightTicketRemarksRequest() {
        this.realServiceCode = "11001601";
    }

    @Override
    public IntlFlightTicketRemarksRequest clone() {
        IntlFlightTicketRemarksRequest clone = null;
        try {
            // If super.clone() throws, the exception is logged and null is returned.
            clone = (IntlFlightTicketRemarksRequest) super.clone();
            clone.passengerList = BusinessListUtil.cloneList(passengerList);
            clone.segmentList = BusinessListUtil.cloneList(segmentList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }
}
