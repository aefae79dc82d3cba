/*
 * Holds one flight's timing: departure and arrival dates, a day count, a status flag, optional
 * departure and arrival time ranges, and a planned departure time. The three date fields use
 * SerializeType.DateTime but are plain Strings, mapped as protobuf STRING. Every field has an
 * empty serverType and require = false. The constructor sets realServiceCode, and clone returns a
 * super.clone copy or null.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandListDateTimeV3InformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * Held as text even though it is declared DateTime for the SerializeField mapping; no format
     * string is given here.
     */
    @SerializeField(
            format = "",
            index = 0,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.DateTime
    )
    @ProtoBufferField(
            tag = 1,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String departDate = "";

    @SerializeField(
            format = "",
            index = 1,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.DateTime
    )
    @ProtoBufferField(
            tag = 2,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String arriveDate = "";

    /**
     * Plain int with SerializeType.Int4, starting at 0.
     */
    @SerializeField(
            format = "",
            index = 2,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Int4
    )
    @ProtoBufferField(
            tag = 3,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int dayCount = 0;

    /**
     * Only 1, meaning delayed, is listed in the format. No other value has a meaning given here.
     */
    @SerializeField(
            format = "1=延误",
            index = 3,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Int4
    )
    @ProtoBufferField(
            tag = 4,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int flightStatus = 0;

    /**
     * Per the format, it is sent when a particular fare policy applies, as text such as
     * 07:00~11:00, with a tilde between the start and end times.
     */
    @SerializeField(
            format = "当惠选机票政策时，下发出发时间段，例如07:00~11:00",
            index = 4,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Dynamic
    )
    @ProtoBufferField(
            tag = 5,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String departTimeRange = "";

    /**
     * Same shape as departTimeRange, for example 11:00~16:00.
     */
    @SerializeField(
            format = "当惠选机票政策时，下发到达时间段，例如11:00~16:00",
            index = 5,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.Dynamic
    )
    @ProtoBufferField(
            tag = 6,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String arriveTimeRange = "";

    /**
     * Another DateTime field stored as a String, starting empty.
     */
    @SerializeField(
            format = "",
            index = 6,
            length = 0,
            require = false,
            serverType = "",
            type = SerializeType.DateTime
    )
    @ProtoBufferField(
            tag = 7,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String planDepartTime = "";

    /**
     * Uses the same service code as FlightInlandIDlistModel and
     * FlightInlandListClassV3InformationModel.
     */
    public FlightInlandListDateTimeV3InformationModel(){
        super.realServiceCode = "10400103";
    }
    /**
     * Any exception is printed and null is returned.
     */
    public FlightInlandListDateTimeV3InformationModel clone(){
        FlightInlandListDateTimeV3InformationModel cloneModel = null;
        try {
            cloneModel = (FlightInlandListDateTimeV3InformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
