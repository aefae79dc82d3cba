/*
 * Bean of one int flag and three strings, aircode, airsname and logourl, mapped both by serialize
 * index and by protobuf tag. It has zero and empty-string defaults and a clone built on
 * super.clone().
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlAirLineCodeInformationShortModel  extends CtripBusinessBean implements Cloneable  {
    /**
     * The format string lists no values for flag, and 0 is both its default and what an omitted
     * field reads as.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int flag = 0;
    /**
     * aircode alone uses SerializeType.Code2 on the positional side; in protobuf it is a plain
     * string like the others.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Code2)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String aircode = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airsname = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String logourl = "";

    public FlightIntlAirLineCodeInformationShortModel() {
        super.realServiceCode = "11000104";
    }

    @Override
    public FlightIntlAirLineCodeInformationShortModel clone() {
        FlightIntlAirLineCodeInformationShortModel cloned = null;
        try {
            // Primitive and String fields leave nothing to re-copy after super.clone(); an
            // exception is printed and null is returned.
            cloned = (FlightIntlAirLineCodeInformationShortModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloned;
    }
}
