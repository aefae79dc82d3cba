/*
 * Plain data holder for five string fields. Each field carries two annotations, so it can be read
 * and written either by position (the SerializeField index) or by protobuf tag. Fields start as
 * empty strings rather than null, the constructor stamps the bean with its service code, and clone
 * builds its copy on super.clone().
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 机场信息
 */
public class FlightAirportInformationShortModel extends CtripBusinessBean implements Cloneable {
    /**
     * In every field here the protobuf tag is the serialize index plus one, so city is index 0 and
     * tag 1. Keep both numbers in step when adding or reordering fields.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Code3)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String city = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityname = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Code3)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String aport = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String aportsname = "";
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String bsname = "";

    /**
     * Sets the inherited realServiceCode to a fixed value that does not depend on any field.
     */
    public FlightAirportInformationShortModel() {
        super.realServiceCode = "11000104";
    }

    @Override
    public FlightAirportInformationShortModel clone() {
        FlightAirportInformationShortModel cloned = null;
        try {
            // If super.clone() throws, the stack trace is printed and the method returns the
            // initial null, so callers must check the result.
            cloned = (FlightAirportInformationShortModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloned;
    }
}
