/*
 * Holds a detail string and an extension string as a protobuf-mapped bean bound to tags 1 and 2.
 * It has no nested objects, so clone() is a plain field copy that returns null if super.clone()
 * throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandPackageDetailSettingInformationModel extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String detailinfo = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String extendString = "";

    public FlightInlandPackageDetailSettingInformationModel() {
        // This is the same service code as in the order note and limit models.
        super.realServiceCode = "10401002";
    }

    @Override
    public FlightInlandPackageDetailSettingInformationModel clone() {
        FlightInlandPackageDetailSettingInformationModel model = null;
        try {
            model = (FlightInlandPackageDetailSettingInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
