/*
 * Carries the second delivery-type search result: a required list of delivery information entries
 * plus an optional remark and transaction number. The fields start as an empty list and empty
 * strings, and realServiceCode matches FlightDeliveryTypeSearchV2Request. clone takes
 * super.clone's copy and replaces deliveryList with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.inland.model.FlightDeliveryInformationV2Model;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightDeliveryTypeSearchV2Response extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "FlightDeliveryInformationV2", type = SerializeType.List)
    public ArrayList<FlightDeliveryInformationV2Model> deliveryList;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String remark;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String transactionNo;

    public FlightDeliveryTypeSearchV2Response() {
        this.deliveryList = new ArrayList<>();
        this.remark = "";
        this.transactionNo = "";
        super.realServiceCode = "10200602";
    }

    @Override
    public FlightDeliveryTypeSearchV2Response clone() {
        try {
            FlightDeliveryTypeSearchV2Response flightDeliveryTypeSearchV2Response = (FlightDeliveryTypeSearchV2Response) super.clone();
            try {
                // If cloneList throws, the clone is returned with deliveryList as super.clone left
                // it; a failure in super.clone returns null instead.
                flightDeliveryTypeSearchV2Response.deliveryList = BusinessListUtil.cloneList(this.deliveryList);
                return flightDeliveryTypeSearchV2Response;
            } catch (Exception e) {
                BusinessLogUtil.d("Exception", e);
                return flightDeliveryTypeSearchV2Response;
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
            return null;
        }
    }
}
