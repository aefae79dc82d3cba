/*
 * Holds one feature entry of a package, a type code and its text, for protobuf transfer under tags
 * 1 and 2. It is the element type of packageFeatureList in the package detail model, and clone is
 * a plain Object.clone copy.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandPacakgeFeatureInformationV3Model extends CtripBusinessBean implements Cloneable {

    public FlightInlandPacakgeFeatureInformationV3Model() {
        super.realServiceCode = "13011302";
    }

    //新机加权益头等总接口保险包特色详情
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int featureType = 0;
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String featureContent = "";

    /**
     * A field-by-field copy is enough because the only fields are an int and an immutable String.
     * If cloning throws, the trace is printed and null is returned.
     */
    @Override
    public FlightInlandPacakgeFeatureInformationV3Model clone() {
        FlightInlandPacakgeFeatureInformationV3Model newOne = null;
        try {
            newOne = (FlightInlandPacakgeFeatureInformationV3Model) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newOne;
    }
}
