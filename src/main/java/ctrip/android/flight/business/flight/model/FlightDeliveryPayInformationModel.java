/*
 * Describes one pay-on-delivery option: a pay type code, an amount and a remark, serialized at
 * indices 0 to 2. clone returns the super.clone() copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 配送现付信息类
 */
public class FlightDeliveryPayInformationModel extends CtripBusinessBean implements Cloneable {
    
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int payType = 0;
    
    /**
     * An int typed Int10, so the amount is a whole number, unlike the Price-typed fee fields in
     * the other models.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int payAmount = 0;
    
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String payRemark = "";
    
    public FlightDeliveryPayInformationModel() {
        super.realServiceCode = "10400202";
    }
    
    /**
     * Every field is a primitive or a String, so nothing needs re-cloning. On an exception, null
     * is returned.
     */
    @Override
    public FlightDeliveryPayInformationModel clone() {
        FlightDeliveryPayInformationModel objFlightDeliveryPayInformationModel = null;
        try {
            objFlightDeliveryPayInformationModel = (FlightDeliveryPayInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return objFlightDeliveryPayInformationModel;
    }

}
