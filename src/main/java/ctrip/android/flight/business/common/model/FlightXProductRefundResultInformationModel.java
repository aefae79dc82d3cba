/*
 * Reports a refund outcome for one add-on product. xProductType uses the same 1 to 7 codes as the
 * refund request bean, and refundType says refunds go per person (1) or per unit (2).
 * xPrdouctStatus says whether the product can be cancelled (1), cannot be (2), or already was (3).
 * refundAmount and deductAmount are PriceType values for the money returned and withheld, and
 * passengerName names who cancels. segmentNo gives the leg (1 outbound, 2 return), and redundNum
 * gives how many remain refundable. The first three fields are marked required, and like the
 * request bean, only SerializeField annotations are present.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.flightCommon.model.FlightXProductRefundInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * With every code defaulting to 0, an unfilled result matches none of the listed product, refund
 * or status values, and a redundNum of 0 reads as nothing left to refund.
 */
public class FlightXProductRefundResultInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightXProductRefundResultInformationModel() {
        super.realServiceCode = "13007501";
    }

    /**
     * 产品类型
     */
    @SerializeField(
            format = "1=贵宾休息室;2=快速安检通道;3=贵宾休息室+快速安检通道;4=接机;5=送机;6=wifi租用（6.7国际）;7=停车场（6.11）",
            index = 0,
            length = 0,
            require = true,
            serverType = "",
            type = SerializeType.Int4)
    public int xProductType = 0;

    /**
     * 退款类型
     */
    @SerializeField(
            format = "1=按人退;2=按份数退",
            index = 1,
            length = 0,
            require = true,
            serverType = "",
            type = SerializeType.Int4)
    public int refundType = 0;

    /**
     * 订单状态
     */
    @SerializeField(
            format = "1=可退订;2=不可退订;3=已经退订成功",
            index = 2,
            length = 0,
            require = true,
            serverType = "",
            type = SerializeType.Int4)
    public int xPrdouctStatus = 0;

    /**
     * 退款金额
     */
    @SerializeField(
            format = "",
            index = 3,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Price)
    public PriceType refundAmount = new PriceType();

    /**
     * 扣款金额
     */
    @SerializeField(
            format = "",
            index = 4,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Price)
    public PriceType deductAmount = new PriceType();

    /**
     * 退订人
     */
    @SerializeField(
            format = "",
            index = 5,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Dynamic)
    public String passengerName = "";

    /**
     * 第几程
     */
    @SerializeField(
            format = "1=第一程（去程）;2=第二程（返程）",
            index = 6,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Int4)
    public int segmentNo = 0;

    /**
     * 剩余可退数量
     */
    @SerializeField(
            format = "",
            index = 7,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Int4)
    public int redundNum = 0;

    @Override
    public FlightXProductRefundResultInformationModel clone() {
        FlightXProductRefundResultInformationModel model = null;
        try {
            // Only super.clone() runs, so refundAmount and deductAmount are not reassigned here,
            // unlike remarkList in the price bean; an exception is printed and yields null.
            model = (FlightXProductRefundResultInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
