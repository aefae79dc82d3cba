/*
 * Holds the contact for a car ride: passenger name, phone and a pickup remark. All three are
 * strings with empty defaults, OPTIONAL for protobuf and require = false for the serializer. It
 * shares its service code with the car coupon model, and clone adds nothing to the base copy.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 乘车联系人信息
 * 服务号：10401002
 */
public class FlightCarContactInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightCarContactInformationModel() {
        super.realServiceCode = "10401002";
    }

    /**
     * None of the three strings sets require = true, and each has serverType String with the
     * Dynamic serializer type.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String passengerName = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String phone = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String pickUpRemark = "";

    /**
     * When super.clone fails, the trace is printed and null is returned.
     */
    @Override
    public FlightCarContactInformationModel clone() {
        FlightCarContactInformationModel object = null;
        try {
            object = (FlightCarContactInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
