/*
 * Names which add-on product a refund request concerns. xProductType takes codes 1 to 7, per its
 * format: lounge, fast security lane, both, pickup, drop-off, Wifi rental and parking. It is
 * marked required, and paramsString carries a free-form extra string. The fields carry only
 * SerializeField annotations, with no ProtoBufferField tags.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.flightCommon.model.FlightXProductRefundResultInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightXProductRefundInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightXProductRefundInformationModel() {
        // Shares its service code with FlightXProductRefundResultInformationModel in this package.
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
     * 扩展字段
     */
    @SerializeField(
            format = "",
            index = 1,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Dynamic)
    public String paramsString = "";

    @Override
    public FlightXProductRefundInformationModel clone() {
        FlightXProductRefundInformationModel model = null;
        try {
            // Holds only an int and a String, so super.clone() suffices; on any exception the
            // trace is printed and null is returned.
            model = (FlightXProductRefundInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
