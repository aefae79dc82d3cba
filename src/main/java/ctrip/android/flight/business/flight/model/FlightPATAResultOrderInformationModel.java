/*
 * Holds what comes back after a successful PATA request: the order number as a long and the new
 * total price as a PriceType. clone() copies the bean and returns null if that fails.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightPATAResultOrderInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightPATAResultOrderInformationModel() {
        super.realServiceCode = "10002201";
    }

    @SerializeField(index = 0, format = "", serverType = "", type = SerializeType.Int20, length = 0, require = false)
    public long orderID = 0;//申请PATA成功后返回对应的订单号
    @SerializeField(index = 1, format = "", serverType = "", type = SerializeType.Price, length = 0, require = false)
    public PriceType totalPrice = new PriceType();//申请PATA成功后总价

    @Override
    public FlightPATAResultOrderInformationModel clone() {
        FlightPATAResultOrderInformationModel ret = null;
        try {
            // Only super.clone() runs here, so totalPrice in the copy is whatever reference that
            // call leaves; this method does not copy the PriceType itself.
            ret = (FlightPATAResultOrderInformationModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return ret;
    }
}
