/*
 * Carries the same three note fields as FlightPackageNoteInformationModel (code, title, content),
 * but maps them only by protobuf tag and uses a different service code; clone returns a shallow
 * copy, or null if super.clone() throws.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightPackageNoteInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightPackageNoteItemInformationModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int noteType = 0;

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String noteTitle = "";

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String noteContent = "";

    public FlightPackageNoteItemInformationModel() {
        // This is the same code that FlightPackagePriceInformationModel sets.
        super.realServiceCode = "13011301";
    }

    @Override
    public FlightPackageNoteItemInformationModel clone() {
        FlightPackageNoteItemInformationModel result = null;
        try {
            result = (FlightPackageNoteItemInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
