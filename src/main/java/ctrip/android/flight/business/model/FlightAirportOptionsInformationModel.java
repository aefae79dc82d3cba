/*
 * Holds one airport option: a long flag sent as Int64, an airport code serialized as Code3 rather
 * than Dynamic, and a name. Indexes run 0 to 2 and tags 1 to 3. A fresh instance has flag 0, which
 * by the field's own comment means departure, so an unset flag and a departure airport look the
 * same.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * * 机场选项信息
 */
public class FlightAirportOptionsInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightAirportOptionsInformationModel() {
    super.realServiceCode = "10400103";
}
    /** 机场是出发还是到达（0：出发，1：到达） */ 
    @SerializeField(format = "1=\u673a\u573a\u662f\u51fa\u53d1\u8fd8\u662f\u5230\u8fbe\uff080\uff1a\u51fa\u53d1\uff0c1\uff1a\u5230\u8fbe\uff09", index = 0, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT64)
    public long flag = 0L;

    /** 机场Code */ 
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Code3)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String airportCode = "";

    /** 机场名称 */ 
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String airportName = "";

    /**
     * Relies on the superclass clone alone, because the long and the two Strings need no separate
     * copy. If that clone throws, the exception is printed and the method returns null.
     */
    public FlightAirportOptionsInformationModel clone() {
        FlightAirportOptionsInformationModel cloneModel = null;
        try {
            cloneModel = (FlightAirportOptionsInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }

}
