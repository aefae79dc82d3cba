/*
 * Carries an advertisement's height and width. Both are Decimal on the server side and Decimal6
 * for SerializeField, yet they are sent as protobuf strings and kept as Java Strings that default
 * to empty.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * * 广告信息宽高
 */
public class FlightADStyleModel extends CtripBusinessBean implements Cloneable {
    public FlightADStyleModel() {
    super.realServiceCode = "13003001";
}
    /** 高度 */ 
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Decimal", type = SerializeType.Decimal6)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String height = "";

    /** 宽度 */ 
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Decimal", type = SerializeType.Decimal6)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String width = "";

    /**
     * A field copy from the superclass clone is enough, since both fields are immutable Strings.
     * On any exception the trace is printed and null is returned.
     */
    public FlightADStyleModel clone() {
        FlightADStyleModel cloneModel = null;
        try {
            cloneModel = (FlightADStyleModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }

}
