/*
 * Carries a title and content string pair as protobuf fields with tags 1 and 2. Its clone() relies
 * on super.clone() alone.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightNoteExtendInformationModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String extendTitle = "";
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String extendContent = "";

    /**
     * Sets the inherited realServiceCode to the same value that the package and price models in
     * this package use.
     */
    public FlightNoteExtendInformationModel() {
        realServiceCode = "10400202";
    }

    @Override
    public FlightNoteExtendInformationModel clone() {
        FlightNoteExtendInformationModel cloneobj = null;
        try {
            // A shallow copy is enough because both fields are immutable Strings; on failure the
            // exception is printed and null is returned.
            cloneobj = (FlightNoteExtendInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneobj;

    }
}
