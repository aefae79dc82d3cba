/*
 * Pairs an integer noteType code with one noteItem string, serialized only by protobuf tags 1 and
 * 2, under the same service code as FlightPackageNoteItemInformationModel; clone yields a shallow
 * copy, or null if super.clone() throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightPackagePriceInformationModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int noteType = 0;

    /**
     * Empty by default, so a new instance never holds null.
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String noteItem = "";

    public FlightPackagePriceInformationModel() {
        super.realServiceCode = "13011301";
    }

    @Override
    public FlightPackagePriceInformationModel clone() {
        FlightPackagePriceInformationModel result = null;
        try {
            result = (FlightPackagePriceInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
