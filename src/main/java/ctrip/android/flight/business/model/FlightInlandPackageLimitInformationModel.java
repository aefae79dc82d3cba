/*
 * Holds a start time as a string and a quantity as an int, as a protobuf-mapped bean bound to tags
 * 1 and 2. The time string is not parsed or checked here.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandPackageLimitInformationModel extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String useStartTime = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int quantity = 0;
    public FlightInlandPackageLimitInformationModel()
    {
        // This is the same service code as in the order note and detail setting models.
        super.realServiceCode = "10401002";
    }

    @Override
    public FlightInlandPackageLimitInformationModel clone() {
        FlightInlandPackageLimitInformationModel model = null;
        try {
            model = (FlightInlandPackageLimitInformationModel) super.clone();
        } catch (Exception e) {
            // On failure the trace is printed and null is returned.
            e.printStackTrace();
        }
        return model;
    }
}
