/*
 * Holds the result of the refund-or-change lookup: a nullable ticket model, a list of flight
 * segments, a description text, a flag and an extension. It carries the same service code string
 * as the lookup request. clone copies the ticket model only when it is non-null and rebuilds the
 * segment list through BusinessListUtil.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightSegmentModel;
import ctrip.android.flight.business.flight.model.FlightTicketInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightTicketRefundChangeSearchResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0,serverType = "FlightTicketInfo",type = SerializeType.NullableClass,require = false,length = 0,format = "")
    public FlightTicketInfoModel ticketInfoModel;
    @SerializeField(index = 1,serverType = "FlightSegment",type = SerializeType.List,require = false,length = 0,format = "")
    public ArrayList<FlightSegmentModel> segmentList;
    @SerializeField(index = 2,serverType = "",type = SerializeType.Dynamic,require = false,length = 0,format = "")
    public String serviceDescription;
    @SerializeField(index = 3,serverType = "",type = SerializeType.Int10,require = false,length = 0,format = "")
    public int flag;
    @SerializeField(index = 4,serverType = "",type = SerializeType.Dynamic,require = false,length = 0,format = "")
    public String extension;

    public FlightTicketRefundChangeSearchResponse() {
        // Identical to the code set in FlightTicketRefundChangeSearchRequest, which pairs this
        // reply with that request.
        realServiceCode = "10400901";
        ticketInfoModel = new FlightTicketInfoModel();
        segmentList = new ArrayList<>();
        serviceDescription = "";
        flag = 0;
        extension = "";

    }

    @Override
    public FlightTicketRefundChangeSearchResponse clone() {
        FlightTicketRefundChangeSearchResponse cloneObject = null;
        try {
            cloneObject = (FlightTicketRefundChangeSearchResponse) super.clone();
            // The null check matters because this field is nullable; calling clone on a null model
            // would throw and leave the copy half built.
            if (this.ticketInfoModel != null) {
                cloneObject.ticketInfoModel = this.ticketInfoModel.clone();
            }
            // A fresh list comes from BusinessListUtil.cloneList rather than the shared reference
            // left by super.clone.
            cloneObject.segmentList = BusinessListUtil.cloneList(segmentList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObject;
    }
}
