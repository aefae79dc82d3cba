/*
 * Carries a single tag enum for a flight, which defaults to FlightTagEnum.NULL until decoding
 * fills it.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.enumclass.FlightTagEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 手机专享
 *
 */
public class FlightTagInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightTagInformationModel() {
        super.realServiceCode = "11000102";
        tagType = FlightTagEnum.NULL;
    }

    /**
     * Marked required in SerializeField, though the protobuf label is optional. The format names
     * value 1 as the mobile-only tag.
     */
    @SerializeField(index = 0, length = 0, type = SerializeType.Enum, serverType = "FlightTag", require = true, format = "1=Mobile=手机专享")
    @ProtoBufferField(tag = 1, type = Datatype.ENUM, label = Label.OPTIONAL)
    public FlightTagEnum tagType;

    /**
     * Only an enum reference is held, so the superclass copy needs no further work. On any
     * exception the trace is printed and null is returned.
     */
    public FlightTagInformationModel clone() {
        FlightTagInformationModel cloneTagInformationModel = null;
        try {
            cloneTagInformationModel = (FlightTagInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneTagInformationModel;
    }
}
