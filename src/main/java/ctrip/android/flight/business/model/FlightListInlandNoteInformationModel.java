/*
 * Holds one note for a domestic flight list as a type code and its text. Unlike the other models
 * here, it has only protobuf tags and no SerializeField mapping. clone returns the inherited copy,
 * or null on failure.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightListInlandNoteInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightListInlandNoteInformationModel() {
        this.realServiceCode = "10400202";
    }

    /**
     * noteType stays 0 and noteContent stays an empty string when the message omits them.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int noteType = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String noteContent = "";

    @Override
    public FlightListInlandNoteInformationModel clone() {
        FlightListInlandNoteInformationModel flightListInlandNoteInformationModel = null;
        try {
            flightListInlandNoteInformationModel = (FlightListInlandNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightListInlandNoteInformationModel;
    }
}
