/*
 * Describes one bus leg of an itinerary: an int flag whose codes are listed on the field, plus
 * departure and arrival station names. Protobuf tags 1 to 3 pair with serializer indexes 0 to 2,
 * and serverType is left empty for all three fields. clone has no nested objects to copy.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 车次信息
 * 服务号：10400103
 */
public class FlightBusListV3InformationModel extends CtripBusinessBean implements Cloneable {

    public FlightBusListV3InformationModel() {
        super.realServiceCode = "10400103";
    }

    /**
     * @field flag
     * @title 1=出发段是汽车（6.20）;2=到达段是汽车（6.20）
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    @SerializeField(format = "1=\u51fa\u53d1\u6bb5\u662f\u6c7d\u8f66\uff086.20\uff09;2=\u5230\u8fbe\u6bb5\u662f\u6c7d\u8f66\uff086.20\uff09", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int flag = 0;

    /**
     * Station names use the Dynamic serializer type and default to empty strings, so a missing
     * name arrives as an empty string rather than null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String departStationName = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String arriveStationName = "";

    /**
     * Relies only on the base clone. An exception is printed and null is returned, which callers
     * must handle.
     */
    @Override
    public FlightBusListV3InformationModel clone() {
        FlightBusListV3InformationModel object = null;
        try {
            object = (FlightBusListV3InformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
