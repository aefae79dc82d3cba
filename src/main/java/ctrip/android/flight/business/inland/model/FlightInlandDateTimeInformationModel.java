/*
 * Holds date, time and status data for one inland flight as a plain bean whose public fields are
 * read and written by the serialization layer according to their annotations. Each field's
 * ProtoBufferField tag is one above its SerializeField index, from index 0 with tag 1 up to index
 * 10 with tag 11, so a new field should take index 11 and tag 12. Date-times and the decimal
 * punctuality rate are held as strings. Every field starts at an empty string, zero or false, so a
 * freshly built model has no null fields. The constructor stamps a fixed service code, and clone
 * hands callers a copy.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

// 航班日期时间相关信息
public class FlightInlandDateTimeInformationModel extends CtripBusinessBean
    implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String departDate = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String arriveDate = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.BOOL)
    public boolean isFly = false;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int journeyTime = 0;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int dayCount = 0;
    /**
     * Declared as a decimal on the server side but held here as a String, so callers must parse it
     * before doing arithmetic; the empty default does not parse as a number.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "Decimal", type = SerializeType.Decimal1)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String punctualityRate = "";
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String departDateRemark = "";
    /**
     * Per its format note, 1 means delayed; 0 is only the value left when nothing sets it.
     */
    @SerializeField(format = "1=延误", index = 7, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT32)
    public int flightStatus = 0;
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String planDepartTime = "";
    /**
     * Per its format note, this is filled under a particular fare policy as a range such as
     * 07:00~11:00, so an empty string should be read as no range given.
     */
    @SerializeField(format = "当惠选机票政策时，下发出发时间段，例如07:00~11:00", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String departTimeRange = "";
    @SerializeField(format = "当惠选机票政策时，下发到达时间段，例如11:00~16:00", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String arriveTimeRange = "";

    /**
     * Stamps the inherited realServiceCode with a fixed code; the delivery preference model uses
     * the same one.
     */
    public FlightInlandDateTimeInformationModel() {
        this.realServiceCode = "10400202";
    }

    @Override
    public FlightInlandDateTimeInformationModel clone() {
        FlightInlandDateTimeInformationModel newFlightInlandDateTimeInformationModel = null;
        // The local starts as null and stays null if super.clone() throws, because the catch only
        // prints the stack trace, so callers must handle a null copy.
        try {
            newFlightInlandDateTimeInformationModel = (FlightInlandDateTimeInformationModel) super
                .clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newFlightInlandDateTimeInformationModel;
    }

}
