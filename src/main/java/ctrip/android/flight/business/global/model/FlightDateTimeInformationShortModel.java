/*
 * Bean of eight values, made up of date-like strings, a flag, counters and a status code, each
 * mapped both by serialize index and by protobuf tag. Values the server types as DateTime or
 * Decimal travel as protobuf strings, so ddate, adate, pdtime and prate stay as text here and any
 * parsing falls to the caller. Defaults are empty strings, false and 0, so an absent field never
 * reads as null.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightDateTimeInformationShortModel extends CtripBusinessBean implements Cloneable  {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String ddate = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String adate = "";
    /**
     * isfly defaults to false, so a message that omits it cannot be told apart from one that sends
     * false.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(tag = 3, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isfly = false;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int jtime = 0;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int dcnt = 0;
    /**
     * prate is Decimal on the positional side but STRING in protobuf, so its text form is kept
     * exactly as received.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "Decimal", type = SerializeType.Decimal1)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String prate = "";
    /**
     * Per the format string, 1 means delayed; 0 is also the default, so an unsent status reads the
     * same as any value other than 1.
     */
    @SerializeField(format = "1=延误", index = 6, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int status = 0;
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String pdtime = "";

    public FlightDateTimeInformationShortModel() {
        super.realServiceCode = "11000104";
    }

    @Override
    public FlightDateTimeInformationShortModel clone() {
        FlightDateTimeInformationShortModel cloned = null;
        // Every field is a primitive or a String, so the copy shares nothing mutable; a thrown
        // exception is printed and yields null.
        try {
            cloned = (FlightDateTimeInformationShortModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloned;
    }
}
