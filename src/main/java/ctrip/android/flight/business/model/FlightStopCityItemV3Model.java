/*
 * Holds the name of one stop city as a single string, mapped at index 0 and tag 1. Its clone()
 * returns null if copying fails.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightStopCityItemV3Model extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", serverType = "String", index = 0, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String cityName = "";

    public FlightStopCityItemV3Model() {
        super();
        // Uses the same realServiceCode as the train list and transport city models.
        realServiceCode = "10400103";
    }

    public FlightStopCityItemV3Model clone() {
        FlightStopCityItemV3Model onj = null;
        try {
            onj = (FlightStopCityItemV3Model) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onj;
    }
}
