/*
 * Pairs an airline code with a frequent-flyer card number, both strings under ProtoBufferField
 * tags 1 and 2 and SerializeField indexes 0 and 1. airlineCode uses SerializeType.Code2 and fFPNo
 * uses Dynamic; both declare serverType String.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightSubmitFFPInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 航空公司代码
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = false, type = SerializeType.Code2, serverType = "String", length = 0, format = "", index = 0)
    public String airlineCode = "";

    /**
     * 常旅客卡号
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = false, type = SerializeType.Dynamic, serverType = "String", length = 0, format = "", index = 1)
    public String fFPNo = "";

    /**
     * Shares its service code with FlightSegmentSettingModel and FlightSendAddressModel.
     */
    public FlightSubmitFFPInformationModel() {
        super.realServiceCode = "10401002";
    }

    /**
     * Copies with super.clone(); any exception is printed and null returned.
     */
    public FlightSubmitFFPInformationModel clone() {
        FlightSubmitFFPInformationModel bean = null;
        try {
            bean = (FlightSubmitFFPInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }


}
