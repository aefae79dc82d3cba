/*
 * Holds the server's answer to an add-on product refund request under service code 13007601, the
 * code shared with FlightXProductRefundSubmitInformationModel. It carries the product type, a
 * success-or-failure status and a remark, and all three are marked required.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/********
 * FlightXProductRefundSubmitInformationModel的回调信息
 */
public class FlightXProductRefundSubmitResultInformationModel extends CtripBusinessBean implements  Cloneable
{
    /**
     *1=贵宾休息室；2=快速安检通道；3=贵宾休息室+快速安检通道；4=接机;5=送机;6=wifi租用（6.7国际）;7=停车场（6.11）
     */
    @SerializeField(format = "1=贵宾休息室;2=快速安检通道;3=贵宾休息室+快速安检通道;4=接机;5=送机;6=wifi租用（6.7国际）;7=停车场（6.11）", index = 0, require = true,length = 0, serverType = "", type = SerializeType.Int4)
    public int xProductType = 0;
    /**
     *1=已经退订成功；2=退订失败
     */
    @SerializeField(format = "1=已经退订成功;2=退订失败", index = 1, require = true,length = 0, serverType = "", type = SerializeType.Int4)
    public int xPrdouctStatus = 0;
    /**
     *退订备注信息
     */
    @SerializeField(format = "", index = 2, require = true,length = 0, serverType = "", type = SerializeType.Dynamic)
    public String remark = "";


    public FlightXProductRefundSubmitResultInformationModel ()
    {
        super.realServiceCode = "13007601";
    }

    @Override
    public FlightXProductRefundSubmitResultInformationModel clone()
    {
        FlightXProductRefundSubmitResultInformationModel cloneModel = null;
        try
        {
            // xPrdouctStatus defaults to 0, which matches neither listed status, so a copy taken
            // before the reply is filled reads as neither outcome. If super.clone() throws, only
            // the log call runs and null is returned.
            cloneModel = (FlightXProductRefundSubmitResultInformationModel) super.clone();
        }
        catch (Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
