/*
 * Submits a refund for chosen segments of an order, together with contact details, a flag and an
 * extension. orderId, the segment list and the contact model are marked require = true. clone
 * replaces the segment list and the contact model with copies.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.RefundContactInfoModel;
import ctrip.android.flight.business.flight.model.RefundSegmentModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightTicketRefundRequest extends CtripBusinessBean implements Cloneable {
    /**
     * Sent as a 32-bit int with length 10. The second refund request sends orderId as an Int20
     * long instead.
     */
    @SerializeField(index = 0, serverType = "Int32", type = SerializeType.Default, require = true, length = 10, format = "")
    public int orderId;
    @SerializeField(index = 1, serverType = "RefundSegment", type = SerializeType.List, require = true, length = 0, format = "")
    public ArrayList<RefundSegmentModel> refundSegmentList;
    /**
     * Marked Class rather than NullableClass and required. The constructor gives it an empty model
     * so a fresh request never carries null here.
     */
    @SerializeField(index = 2, serverType = "RefundContactInfo", type = SerializeType.Class, require = true, length = 0, format = "")
    public RefundContactInfoModel refundContactInfoModel;
    @SerializeField(index = 3, serverType = "Int32", type = SerializeType.Default, require = false, length = 10, format = "")
    public int flag;
    @SerializeField(index = 4, serverType = "String", type = SerializeType.Dynamic, require = false, length = 0, format = "")
    public String extension;

    public FlightTicketRefundRequest() {
        realServiceCode = "10400701";
        orderId = 0;
        refundSegmentList = new ArrayList<>();
        refundContactInfoModel = new RefundContactInfoModel();
        flag = 0;
        extension = "";

    }

    @Override
    public FlightTicketRefundRequest clone() {
        FlightTicketRefundRequest cloneObject = null;
        try {
            cloneObject = (FlightTicketRefundRequest) super.clone();
            // The list is copied before the contact model. If the contact clone throws, the
            // returned copy already has its own list but still shares the contact model.
            cloneObject.refundSegmentList = BusinessListUtil.cloneList(refundSegmentList);
            if (this.refundContactInfoModel != null) {
                cloneObject.refundContactInfoModel = this.refundContactInfoModel.clone();
            }
        } catch (Exception e) {
            // A failure in super.clone yields null here.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObject;
    }
}
