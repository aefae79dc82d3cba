/*
 * Holds the date and time facts of one flight as a serializable bean: departure and arrival dates,
 * an overnight flag, flight length in minutes, day span, on-time rate, a status code and optional
 * departure and arrival time-window strings. The dates and the Decimal rate are kept as Java
 * strings even though their SerializeField types are DateTime and Decimal1, so nothing here parses
 * or checks them. As in the other models, each ProtoBufferField tag is one above its
 * SerializeField index, from departDate at 0 and 1 to arriveTimeRange at 10 and 11.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Every field is a String or a primitive, so copies can share the String values safely. That is
 * why clone() adds no copying step after super.clone(). A mutable field such as a list would need
 * one, as in the aircraft type model.
 */
@SuppressWarnings("serial")
public class FlightInlandMiddleDateTimeInformationModel extends CtripBusinessBean implements Cloneable {
    // 出发日期（yyyy-mm-dd）
    @SerializeField(serverType = "DateTime", format = "", index = 0, length = 0, require = false, type = SerializeType.DateTime)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String departDate = "";
    // 到达日期
    @SerializeField(serverType = "DateTime", format = "", index = 1, length = 0, require = false, type = SerializeType.DateTime)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String arriveDate = "";
    // 是否过夜
    @SerializeField(serverType = "Boolean", format = "", index = 2, length = 0, require = false, type = SerializeType.Boolean)
    @ProtoBufferField(tag = 3, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isFly = false;
    // 飞行时长（单位分）
    @SerializeField(serverType = "Int32", format = "", index = 3, length = 0, require = false, type = SerializeType.Int4)
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int journeyTime = 0;
    // 飞行跨天数
    @SerializeField(serverType = "Int32", format = "", index = 4, length = 0, require = false, type = SerializeType.Int4)
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int dayCount = 0;
    // 准点率
    @SerializeField(serverType = "Decimal", format = "", index = 5, length = 0, require = false, type = SerializeType.Decimal1)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String punctualityRate = "";
    // 出发日期说明
    @SerializeField(serverType = "String", format = "", index = 6, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String departDateRemark = "";
    // 航班状态：1=延误
    @SerializeField(serverType = "Int32", format = "1=延误", index = 7, length = 0, require = false, type = SerializeType.Int4)
    @ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
    public int flightStatus = 0;
    // 计划起飞时间
    @SerializeField(serverType = "DateTime", format = "", index = 8, length = 0, require = false, type = SerializeType.DateTime)
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String planDepartTime = "";
    // 当惠选机票政策时，下发出发时间段，例如07:00~11:00
    @SerializeField(serverType = "String", format = "当惠选机票政策时，下发出发时间段，例如07:00~11:00", index = 9, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
    public String departTimeRange = "";
    // 当惠选机票政策时，下发到达时间段，例如11:00~16:00
    @SerializeField(serverType = "String", format = "当惠选机票政策时，下发到达时间段，例如11:00~16:00", index = 10, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
    public String arriveTimeRange = "";

    public FlightInlandMiddleDateTimeInformationModel() {
        // Sets the inherited realServiceCode to the code each model in these files sets.
        realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleDateTimeInformationModel clone() {
        // Remains null when super.clone() throws, so the caller then receives null instead of an
        // exception.
        FlightInlandMiddleDateTimeInformationModel model = null;
        try {
            model = (FlightInlandMiddleDateTimeInformationModel) super.clone();
        } catch (Exception e) {
            // The exception is only printed, so callers must be ready for a null return.
            e.printStackTrace();
        }
        return model;
    }

}
