/*
 * Two-field string bean, city and cityname, mapped to serialize indexes 0 and 1 and protobuf tags
 * 1 and 2, with empty-string defaults and a clone built on super.clone().
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightChangeCityListInformationShortModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Code3)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String city = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityname = "";

    /**
     * Stamps the inherited realServiceCode with a fixed value before any field is filled.
     */
    public FlightChangeCityListInformationShortModel() {
        super.realServiceCode = "11000104";
    }

    @Override
    public FlightChangeCityListInformationShortModel clone() {
        FlightChangeCityListInformationShortModel cloned = null;
        try {
            // Both fields are Strings, which are immutable, so nothing is re-copied after
            // super.clone(); on any exception the trace is printed and null is returned.
            cloned = (FlightChangeCityListInformationShortModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloned;
    }
}
