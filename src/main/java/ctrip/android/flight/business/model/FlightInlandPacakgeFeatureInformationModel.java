/*
 * Pairs an integer feature type with its text content as a protobuf-mapped bean bound to tags 1
 * and 2, with zero and empty-string defaults.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandPacakgeFeatureInformationModel extends CtripBusinessBean implements Cloneable{

    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int featureType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String featureContent = "";

    public FlightInlandPacakgeFeatureInformationModel() {
        // Uses the same service code as the new package detail and sale models.
        super.realServiceCode = "13011301";
    }

    @Override
    public FlightInlandPacakgeFeatureInformationModel clone() {
        FlightInlandPacakgeFeatureInformationModel model = null;
        try {
            // The fields are a primitive and an immutable String, so the field copy from
            // super.clone() already gives an independent copy. A failure yields null.
            model = (FlightInlandPacakgeFeatureInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
