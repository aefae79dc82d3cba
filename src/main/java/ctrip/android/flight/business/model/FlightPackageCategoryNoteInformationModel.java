/*
 * Holds an int type and a String content as protobuf tags 1 and 2. It has the same fields, tags
 * and realServiceCode as FlightPackageInterestNoteInformationModel in this package, and its
 * clone() relies on super.clone() alone.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightPackageInterestNoteInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightPackageCategoryNoteInformationModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int type = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String content = "";

    public FlightPackageCategoryNoteInformationModel() {
        // Sets the inherited realServiceCode; the interest-note model sets the same value.
        realServiceCode = "13011301";
    }

    @Override
    public FlightPackageCategoryNoteInformationModel clone() {
        FlightPackageCategoryNoteInformationModel cloneobj = null;
        try {
            // An int and an immutable String need no deep copy; on failure the exception is
            // printed and null is returned.
            cloneobj = (FlightPackageCategoryNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cloneobj;
    }
}
