/*
 * One hint text for the international order page: a note type and its content. It shares the
 * order-page service code with the cartridge and order-create models. clone is a plain super.clone
 * that logs any exception and returns null.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国际机票下单 提示文案信息
 */
public class FlightIntlOrderNoteInformationModel extends CtripBusinessBean  implements Cloneable{
  
    /**
     * Code 1 is a safety hint and 2 is a student ticketing hint. The default of 0 matches neither.
     */
    @SerializeField(format="1=安全提示文案;2=留学生出票提示文案（6.6）", index=0, length=0, require=false, serverType="", type=SerializeType.Int4)
    public int noteType = 0;
    @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String noteContent = "";


    public FlightIntlOrderNoteInformationModel()
    {
        this.realServiceCode = "11000502";
    }

    public FlightIntlOrderNoteInformationModel clone()
    {
        FlightIntlOrderNoteInformationModel object = null;
        try
        {
            object = (FlightIntlOrderNoteInformationModel)super.clone();
        }
        catch (Exception ex)
        {
            BusinessLogUtil.d("Exception", ex);
        }
        return object;
    }
}
