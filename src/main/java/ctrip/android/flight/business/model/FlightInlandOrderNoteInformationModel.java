/*
 * Pairs an integer note type with its text as a protobuf-mapped bean bound to tags 1 and 2. Since
 * it holds only an int and a String, clone() needs nothing beyond super.clone().
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandOrderNoteInformationModel extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int noteType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String noteContent = "";

    public FlightInlandOrderNoteInformationModel() {
        super.realServiceCode = "10401002";
    }

    @Override
    public FlightInlandOrderNoteInformationModel clone() {
        FlightInlandOrderNoteInformationModel model = null;
        try {
            // Strings are immutable, so sharing noteContent with the copy cannot let a change to
            // one show in the other.
            model = (FlightInlandOrderNoteInformationModel) super.clone();
        } catch (Exception e) {
            // If cloning throws, the trace is printed and null is returned.
            e.printStackTrace();
        }

        return model;
    }
}
