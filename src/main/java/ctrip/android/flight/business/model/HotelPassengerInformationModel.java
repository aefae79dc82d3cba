/*
 * Holds one passenger type and its count as a bean that can be serialized, with each field
 * carrying both a SerializeField index (0, 1) and a protobuf tag (1, 2).
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelPassengerInformationModel extends CtripBusinessBean implements Cloneable {
    //乘机人类型
    public @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32) int passengerType = 0;
    //数量
    public @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32) int count = 0;

    /**
     * Sets the inherited realServiceCode when the object is built, so callers never set it
     * themselves.
     */
    public HotelPassengerInformationModel() {
        super.realServiceCode = "13024901";
    }

    /**
     * Both fields are primitives, so the result of super.clone() needs no further copying. If that
     * call throws, the stack trace is printed and null is returned.
     */
    public HotelPassengerInformationModel clone() {
        HotelPassengerInformationModel varCopy = null;
        try {
            varCopy = (HotelPassengerInformationModel) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return varCopy;
    }
}
