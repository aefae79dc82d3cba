/*
 * Holds one passenger type and its head count, with both fields annotated for the SerializeField
 * and protobuf mappings and each serialize index one below its protobuf tag (passengerType: index
 * 0, tag 1). The constructor sets a fixed service code, and clone returns the super.clone() result
 * or null.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 出行人类型及人数
 *
 * @Classname HotelPassengerInformationModel
 */
public class HotelPassengerInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int passengerType = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int count = 0;

    public HotelPassengerInformationModel() {
        // realServiceCode is an inherited field, and every new instance gets this fixed code.
        this.realServiceCode = "13024901";
    }

    @Override
    public HotelPassengerInformationModel clone() {
        HotelPassengerInformationModel result = null;
        try {
            result = (HotelPassengerInformationModel) super.clone();

        } catch (Exception e) {
            // Any exception from super.clone() is printed and swallowed, which leaves result null,
            // so callers must handle a null copy.
            e.printStackTrace();
        }
        return result;
    }
}
