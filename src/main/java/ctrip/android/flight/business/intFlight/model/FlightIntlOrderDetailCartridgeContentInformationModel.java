/*
 * One content entry of an order-detail pop-up: a position number and its text, at serialize
 * indexes 0 and 1. The constructor sets the service code shared by the order-detail models, and
 * clone uses super.clone alone because the fields are a primitive and a String.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国际机票 订单列表页弹窗设置信息
 */
public class FlightIntlOrderDetailCartridgeContentInformationModel extends CtripBusinessBean  implements Cloneable{
  
    /**
     * Tagged Int4 with no listed codes and defaults to 0.
     */
    @SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.Int4)
    public int indexNo = 0;
    @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String cartridgeContent = "";


    public FlightIntlOrderDetailCartridgeContentInformationModel()
    {
        this.realServiceCode = "11000701";
    }

    public FlightIntlOrderDetailCartridgeContentInformationModel clone()
    {
        FlightIntlOrderDetailCartridgeContentInformationModel object = null;
        try
        {
            object = (FlightIntlOrderDetailCartridgeContentInformationModel)super.clone();
        }
        catch (Exception ex)
        {
            // A failed super.clone leaves object null, and that null is returned after logging.
            BusinessLogUtil.d("Exception", ex);
        }
        return object;
    }
}
