/*
 * Holds one international traveler-eligibility entry as a flat data bean that the framework reads
 * and writes through the field annotations, by protobuf tag or by serialized index. The
 * constructor stamps the service code, and clone copies through the superclass.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlTravelerEligibilityInformationShortModel extends CtripBusinessBean implements Cloneable {
    /**
     * Each protobuf tag is the serialize index plus one, so both mappings must move together when
     * fields are added or reordered.
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 0, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String", format = "")
    public String tcode = "";
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String", format = "")
    public String ename = "";
    /**
     * Per the format text, a value of 1 means sold out; the Int64 server value is declared Int20
     * on the serialized side.
     */
    @ProtoBufferField(tag = 3, type = Datatype.INT64, label = Label.OPTIONAL)
    @SerializeField(index = 2, length = 0, require = false, type = SerializeType.Int20, serverType = "Int64", format = "1=售完")
    public long flag = 0;

    public FlightIntlTravelerEligibilityInformationShortModel() {
        super.realServiceCode = "11000105";
    }

    @Override
    public FlightIntlTravelerEligibilityInformationShortModel clone() {
        Object cloneObj = null;
        try {
            cloneObj = super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (FlightIntlTravelerEligibilityInformationShortModel) cloneObj;
    }
}
