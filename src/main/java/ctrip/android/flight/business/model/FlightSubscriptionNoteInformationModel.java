/*
 * Holds one subscription note: a numeric type and a content string. Both fields carry only
 * ProtoBufferField annotations, tags 1 and 2, with no SerializeField, unlike the other models
 * here.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightSubscriptionNoteInformationModel extends CtripBusinessBean implements Cloneable {


    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int noteType = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String content = "";

    public FlightSubscriptionNoteInformationModel() {
        super();
        // This realServiceCode value appears on no other model in this set.
        realServiceCode = "13017801";
    }

    public FlightSubscriptionNoteInformationModel clone() {
        FlightSubscriptionNoteInformationModel onj = null;
        try {
            onj = (FlightSubscriptionNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onj;
    }
}
