/*
 * Pairs an integer noteType with one packagePriceNoteItem string under protobuf tags 1 and 2, and
 * sets the same service code as FlightPackagePriceExtrainformationModel; clone is a shallow copy
 * that returns null if super.clone() throws.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightPackagePriceExtrainformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightPackagePriceNoteInformationModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int noteType = 0;

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packagePriceNoteItem = "";

    public FlightPackagePriceNoteInformationModel() {
        super.realServiceCode = "10400202";
    }

    /**
     * Because the fields are an int and an immutable String, the shallow copy cannot be changed
     * through the original.
     */
    @Override
    public FlightPackagePriceNoteInformationModel clone() {
        FlightPackagePriceNoteInformationModel result = null;
        try {
            result = (FlightPackagePriceNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
