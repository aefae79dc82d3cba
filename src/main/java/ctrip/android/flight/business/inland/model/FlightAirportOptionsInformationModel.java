/*
 * Represents one airport candidate: a long flag, the airport code and its display name. Values
 * travel under protobuf tags 1 to 3 and serializer indexes 0 to 2. Every field is non-null by
 * default, with strings starting empty and the flag at 0L. clone adds nothing to the base copy.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 机场候选项
 * 服务号：10400103
 */
public class FlightAirportOptionsInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Shares its service code with the V3 airport and bus list models in this package.
     */
    public FlightAirportOptionsInformationModel() {
        super.realServiceCode = "10400103";
    }

    /**
     * @field flag
     * @title 1=机场是出发还是到达（0：出发，1：到达）
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
    @SerializeField(format = "1=\u673a\u573a\u662f\u51fa\u53d1\u8fd8\u662f\u5230\u8fbe\uff080\uff1a\u51fa\u53d1\uff0c1\uff1a\u5230\u8fbe\uff09", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    public long flag = 0L;

    /**
     * airportCode is declared with the Code3 serializer type while airportName uses Dynamic, even
     * though protobuf treats both as STRING.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Code3)
    public String airportCode = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String airportName = "";

    /**
     * Only strings and a long exist, so nothing is reassigned after the base clone. On failure the
     * exception is printed and null is returned.
     */
    @Override
    public FlightAirportOptionsInformationModel clone() {
        FlightAirportOptionsInformationModel object = null;
        try {
            object = (FlightAirportOptionsInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
