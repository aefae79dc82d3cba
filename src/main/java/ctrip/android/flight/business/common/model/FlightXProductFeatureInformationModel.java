/*
 * Holds a single feature name for the X product, optional in both protobuf and SerializeField
 * metadata and empty by default. Its realServiceCode value differs from every other model in this
 * package. clone returns a copy, or prints the stack trace and returns null if super.clone throws.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * X产品特性
 */

public class FlightXProductFeatureInformationModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 0, length = 0, require = false, type = SerializeType.Dynamic, format = "", serverType = "")
    public String featureName = "";

    public FlightXProductFeatureInformationModel() {
        realServiceCode = "13015801";
    }

    @Override
    public FlightXProductFeatureInformationModel clone() {
        FlightXProductFeatureInformationModel result = null;
        try {
            // The only field is a String, so nothing needs reassigning after super.clone.
            result = (FlightXProductFeatureInformationModel) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
