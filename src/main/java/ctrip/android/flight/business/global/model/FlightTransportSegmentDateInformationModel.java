/*
 * Holds two timing counts for a transport segment, duration and dayCount, both starting at 0.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 国际机票联运航段日期信息T类
 *
 */
public class FlightTransportSegmentDateInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightTransportSegmentDateInformationModel() {
        super.realServiceCode = "11001901";
        duration = 0;
        dayCount = 0;
    }

    /**
     * duration is serialized as SerializeType.Int10 and dayCount as Int4, while both are protobuf
     * INT32; this class fixes no unit for either.
     */
    @SerializeField(index = 0, length = 0, type = SerializeType.Int10, serverType = "", require = false, format = "")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int duration;

    @SerializeField(index = 1, length = 0, type = SerializeType.Int4, serverType = "", require = false, format = "")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int dayCount;

    /**
     * Both fields are ints, so the superclass copy needs nothing more. The group item's clone
     * calls this method, and it returns null if super.clone throws.
     */
    public FlightTransportSegmentDateInformationModel clone() {
        FlightTransportSegmentDateInformationModel cloneDateInformation = null;
        try {
            cloneDateInformation = (FlightTransportSegmentDateInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneDateInformation;
    }
}
