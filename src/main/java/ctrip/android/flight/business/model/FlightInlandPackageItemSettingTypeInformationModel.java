/*
 * Pairs an integer setting type with its string value as a protobuf-mapped bean bound to tags 1
 * and 2, with zero and empty-string defaults. With only a primitive and a String, clone() is a
 * plain field copy that returns null if super.clone() throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandPackageItemSettingTypeInformationModel extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int itemSettingType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String itemSettingValue = "";

    public FlightInlandPackageItemSettingTypeInformationModel() {
        // This is the same service code as in the package information and base information models.
        super.realServiceCode = "10400202";
    }

    @Override
    public FlightInlandPackageItemSettingTypeInformationModel clone() {
        FlightInlandPackageItemSettingTypeInformationModel model = null;
        try {
            model = (FlightInlandPackageItemSettingTypeInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
