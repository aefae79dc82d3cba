/*
 * Builds the request to refund an add-on product, under service code 13007601. It names which
 * product and how to refund it, plus a passenger name and a count that are marked optional. Its
 * reply is read into FlightXProductRefundSubmitResultInformationModel, which uses the same service
 * code.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/********
 * X产品退款提交请求
 */
public class FlightXProductRefundSubmitInformationModel extends CtripBusinessBean implements  Cloneable
{
    /**
     *1=贵宾休息室；2=快速安检通道；3=贵宾休息室+快速安检通道；4=接机;5=送机;6=wifi租用（6.7国际）;7=停车场（6.11）
     */
    @SerializeField(format = "1=贵宾休息室;2=快速安检通道;3=贵宾休息室+快速安检通道;4=接机;5=送机;6=wifi租用（6.7国际）;7=停车场（6.11）", index = 0, require = true,length = 0, serverType = "", type = SerializeType.Int4)
    public int xProductType = 0;
    /**
     *从后台获取的当前X产品的某些值（，分割）
     */
    @SerializeField(format = "", index = 1, require = false,length = 0, serverType = "", type = SerializeType.Dynamic)
    public String paramsString = "";

    /**
     *1=按人退；2=按份数退
     */
    @SerializeField(format = "1=按人退;2=按份数退", index = 2, require = true,length = 0, serverType = "", type = SerializeType.Int4)
    public int refundType = 0;
    /**
     *退款乘客名字
     */
    @SerializeField(format = "", index = 3, require = false,length = 0, serverType = "", type = SerializeType.Dynamic)
    public String passengerName = "";
    /**
     *退款数量
     */
    @SerializeField(format = "", index = 4, require = false,length = 0, serverType = "", type = SerializeType.Int4)
    public int refundCount = 0;


    public FlightXProductRefundSubmitInformationModel ()
    {
        super.realServiceCode = "13007601";
    }

    @Override
    public FlightXProductRefundSubmitInformationModel clone()
    {
        FlightXProductRefundSubmitInformationModel cloneModel = null;
        try
        {
            // xProductType and refundType are the only fields marked require = true, and both
            // default to 0, a value none of their listed codes use. An unassigned one therefore
            // stays at 0. The shallow copy made here is enough for ints and Strings.
            cloneModel = (FlightXProductRefundSubmitInformationModel) super.clone();
        }
        catch (Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
