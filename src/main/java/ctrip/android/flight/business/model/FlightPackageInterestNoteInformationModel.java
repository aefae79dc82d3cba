/*
 * Holds an int type and a String content under protobuf tags 1 and 2. Its fields, tags and service
 * code match the category-note model in this package.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightPackageInterestNoteInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * type starts at 0 and content at an empty string, so an unset note has no null fields.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int type = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String content = "";

    public FlightPackageInterestNoteInformationModel() {
        realServiceCode = "13011301";
    }

    @Override
    public FlightPackageInterestNoteInformationModel clone() {
        FlightPackageInterestNoteInformationModel cloneobj = null;
        try {
            // A shallow copy suffices for these two fields; any exception is printed and the
            // method returns null.
            cloneobj = (FlightPackageInterestNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneobj;
    }
}
