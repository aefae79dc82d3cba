/*
 * Leaf of the order-detail note tree: a title and content pair held in
 * FlightIntlOrderDetailStringModel.extendInforList. Both fields are Strings that default to empty.
 * clone uses super.clone alone and, on an exception, logs it and returns null.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国际机票 补充说明信息
 */
public class FlightIntlOrderNoteExtendInformationModel extends CtripBusinessBean  implements Cloneable{
  
    @SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String extendTitle = "";
    @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String extendContent = "";


    public FlightIntlOrderNoteExtendInformationModel()
    {
        // Uses the same service code as every other order-detail model here.
        this.realServiceCode = "11000701";
    }

    public FlightIntlOrderNoteExtendInformationModel clone()
    {
        FlightIntlOrderNoteExtendInformationModel object = null;
        try
        {
            object = (FlightIntlOrderNoteExtendInformationModel)super.clone();
        }
        catch (Exception ex)
        {
            BusinessLogUtil.d("Exception", ex);
        }
        return object;
    }
}
