/*
 * Holds a delivery fee, whether the pay-on-delivery message is shown, and the message text. All
 * three fields are required at indices 0 to 2. clone returns the super.clone() copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 配送信息，包括运费等
 */
public class FlightDeliveryInformationModel extends CtripBusinessBean implements Cloneable {
    
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Decimal", type = SerializeType.Price)
    public PriceType deliverFee = new PriceType();
    
    /**
     * The format text gives 0 as hidden and 1 as shown; the field holds this as a boolean.
     */
    @SerializeField(format = "0:不显示；1：显示", index = 1, length = 0, require = true, serverType = "Boolean", type = SerializeType.Boolean)
    public boolean deliverPayFlag = false;
    
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String payMessage = "";
    
    public FlightDeliveryInformationModel() {
        super.realServiceCode = "10200601";
    }

    /**
     * deliverFee is a PriceType and is not re-cloned, so the copy carries the reference
     * super.clone() leaves. On an exception, the error is logged and null is returned.
     */
    @Override
    public FlightDeliveryInformationModel clone() {
        FlightDeliveryInformationModel objFlightDeliveryInformationModel = null;
        try {
            objFlightDeliveryInformationModel = (FlightDeliveryInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return objFlightDeliveryInformationModel;
    }

}
