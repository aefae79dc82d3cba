/*
 * Holds a transfer city as a name and a code string, at indexes 0 and 1 and tags 1 and 2. clone()
 * copies the bean and returns null if copying throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightTransportCityInformationModel extends CtripBusinessBean implements java.lang.Cloneable {


    @SerializeField(format = "", serverType = "String", index = 0, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String cityName = "";


    /**
     * Both strings default to empty rather than null, so a bean with only a name set still yields
     * "" for the code.
     */
    @SerializeField(format = "", serverType = "String", index = 1, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String cityCode = "";


    public FlightTransportCityInformationModel() {
        super();
        // Uses the same realServiceCode as the stop city and train list models.
        realServiceCode = "10400103";
    }

    public FlightTransportCityInformationModel clone() {
        FlightTransportCityInformationModel onj = null;
        try {
            onj = (FlightTransportCityInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onj;
    }
}
