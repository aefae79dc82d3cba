/*
 * Wraps a single string key for an X product item; clone returns the base clone, or null after
 * printing the exception if that fails.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightXKeyInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Required for SerializeField, unlike every other field in these models, while the protobuf
     * label stays OPTIONAL.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String key = "";


    public FlightXKeyInformationModel() {
        super.realServiceCode = "13009301";
    }

    @Override
    public FlightXKeyInformationModel clone() {
        FlightXKeyInformationModel theResult = null;
        try {
            theResult = (FlightXKeyInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return theResult;
    }

}
