/*
 * Holds a delivery site's sale site ID and its send fee, both optional in the serialized form.
 * clone returns the super.clone() copy and does not re-clone the fee.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightDeliveryInformationV2Model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightDeliverySiteExtendModel extends CtripBusinessBean implements Cloneable {
    
    /**
     * Typed Int10, the same as saleSiteID in the address setting model.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int saleSiteID = 0;
    
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType sendFee = new PriceType();
    
    public FlightDeliverySiteExtendModel() {
        super.realServiceCode = "10200602";
    }

    /**
     * sendFee is the only reference field and stays as super.clone() left it. On an exception, the
     * error is logged and null is returned.
     */
    @Override
    public FlightDeliverySiteExtendModel clone() {
        FlightDeliverySiteExtendModel objFlightDeliverySiteExtendModel = null;
        try {
            objFlightDeliverySiteExtendModel = (FlightDeliverySiteExtendModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return objFlightDeliverySiteExtendModel;
    }

}
