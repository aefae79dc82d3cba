/*
 * Holds one extension entry as a numbered type and a string content under protobuf tags 1 and 2,
 * defaulting to 0 and an empty string.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 拓展字段
 *
 */
public class FlightTravelExtendInformationModel extends CtripBusinessBean implements Cloneable {
    // 拓展字段编号
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int exttype;
    // 拓展字段内容
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String extcnt;

    public FlightTravelExtendInformationModel() {
        super.realServiceCode = "13033001";
        exttype = 0;
        extcnt = "";
    }

    public FlightTravelExtendInformationModel clone() {
        FlightTravelExtendInformationModel newModel = null;
        try {
            // No field needs a deep copy here, since one is an int and the other an immutable
            // String.
            newModel = (FlightTravelExtendInformationModel) super.clone();

        } catch (Exception e) {
            // Failure prints the trace and returns null.
            e.printStackTrace();
        }
        return newModel;
    }

}
