/*
 * Bean holding three strings, expno, ver and extinfo, that are mapped both by serialize index and
 * by protobuf tag. All three default to empty strings, and clone copies them through
 * super.clone().
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlABTInformationShortModel extends CtripBusinessBean implements Cloneable  {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String expno = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String ver = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String extinfo = "";

    /**
     * Sets a fixed inherited realServiceCode before any field is populated.
     */
    public FlightIntlABTInformationShortModel() {
        super.realServiceCode = "11000104";
    }

    @Override
    public FlightIntlABTInformationShortModel clone() {
        FlightIntlABTInformationShortModel cloned = null;
        try {
            // Strings are immutable, so no field needs re-copying after super.clone(); any
            // exception is printed and null is returned instead.
            cloned = (FlightIntlABTInformationShortModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloned;
    }
}
