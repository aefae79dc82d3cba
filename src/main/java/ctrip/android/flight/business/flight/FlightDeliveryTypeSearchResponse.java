/*
 * Carries the delivery-type search result: a list of payment-only items and a list of
 * delivery-type items, both optional in the serialized form. Both lists start empty rather than
 * null, and realServiceCode matches FlightDeliveryTypeSearchRequest's value. clone reassigns both
 * lists through BusinessListUtil.cloneList after super.clone.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightDeliveryTypeItemModel;
import ctrip.android.flight.business.intFlight.model.FlightOnlyPaymentItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightDeliveryTypeSearchResponse extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightDeliveryTypeItem", type = SerializeType.List)
    public ArrayList<FlightDeliveryTypeItemModel> deliveryTypeItemList;

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightOnlyPaymentItem", type = SerializeType.List)
    public ArrayList<FlightOnlyPaymentItemModel> onlyPaymentItemList;

    public FlightDeliveryTypeSearchResponse() {
        this.onlyPaymentItemList = new ArrayList<>();
        this.deliveryTypeItemList = new ArrayList<>();
        super.realServiceCode = "10200601";
    }

    @Override
    public FlightDeliveryTypeSearchResponse clone() {
        try {
            FlightDeliveryTypeSearchResponse flightDeliveryTypeSearchResponse = (FlightDeliveryTypeSearchResponse) super.clone();
            try {
                // The lists are reassigned in order; if the second cloneList throws, the returned
                // clone already holds the new payment list but keeps the delivery list reference
                // from super.clone.
                flightDeliveryTypeSearchResponse.onlyPaymentItemList = BusinessListUtil.cloneList(this.onlyPaymentItemList);
                flightDeliveryTypeSearchResponse.deliveryTypeItemList = BusinessListUtil.cloneList(this.deliveryTypeItemList);
                return flightDeliveryTypeSearchResponse;
            } catch (Exception e) {
                BusinessLogUtil.d("Exception", e);
                return flightDeliveryTypeSearchResponse;
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
            // Reached only when super.clone fails, so callers get null here and must check for it.
            return null;
        }
    }
}
