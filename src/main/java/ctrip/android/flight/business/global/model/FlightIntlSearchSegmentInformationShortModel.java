/*
 * Carries an integer segno and three strings, ddate, dncode and ancode, as a cloneable
 * CtripBusinessBean. Each field is described twice, by a protobuf tag and by a SerializeField
 * index one lower, so the two numberings must stay in step when fields are added or reordered. The
 * constructor stamps realServiceCode, and clone gives a field-by-field copy.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlSearchSegmentInformationShortModel extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 0, length = 0, require = false, type = SerializeType.Int4, format = "", serverType = "Int32")
    public int segno = 0;
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic, format = "", serverType = "String")
    public String ddate = "";
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 2, length = 0, require = false, type = SerializeType.Dynamic, format = "", serverType = "String")
    public String dncode = "";
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 3, length = 0, require = false, type = SerializeType.Dynamic, format = "", serverType = "String")
    public String ancode = "";

    public FlightIntlSearchSegmentInformationShortModel() {
        // realServiceCode is inherited from CtripBusinessBean; this class sets a value different
        // from the inland request and response classes.
        realServiceCode = "11000105";
    }
    /**
     * Object.clone alone is enough here because every field is an int or an immutable String. If
     * the copy fails, it prints the stack trace and returns null.
     */
    public FlightIntlSearchSegmentInformationShortModel clone(){
        FlightIntlSearchSegmentInformationShortModel mode_result = null;
        try{
            mode_result = (FlightIntlSearchSegmentInformationShortModel)super.clone();
        }catch(Exception e){
            e.printStackTrace();
        }
        return mode_result;
    }
}
