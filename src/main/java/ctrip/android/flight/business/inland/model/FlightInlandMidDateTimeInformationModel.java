/*
 * Holds the departure and arrival dates, flight status, duration, day count, punctuality and
 * time-range text for one flight, each mapped by a serialize index one below its protobuf tag. The
 * three DateTime fields and the Decimal punctualityRate have date and decimal serialize types, but
 * they travel as protobuf STRING and are stored as Java Strings. Any date comparison or arithmetic
 * on them therefore needs parsing first, and their default is an empty string rather than null.
 * Every field is an int, boolean or String, so a shallow copy is a full copy.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.BOOL;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL;

/**
 * 日期时间信息
 */
public class FlightInlandMidDateTimeInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * 航班起飞日期
     */
    @SerializeField(format="",index=0,length=0,require=false,type=SerializeType.DateTime,serverType = "DateTime")
    @ProtoBufferField(tag=1, type=STRING, label=OPTIONAL)
    public String departDate="";
    /**
     * 航班到达日期
     */
    @SerializeField(format="",index=1,length=0,require=false,type=SerializeType.DateTime,serverType = "DateTime")
    @ProtoBufferField(tag=2, type=STRING, label=OPTIONAL)
    public String arriveDate="";
    /**
     * 是否可飞
     */
    @SerializeField(format="",index=2,length=0,require=false,type=SerializeType.Boolean,serverType = "Boolean")
    @ProtoBufferField(tag=3, type=BOOL, label=OPTIONAL)
    public boolean isFly=false;
    /**
     * 飞行时间
     */
    @SerializeField(format="",index=3,length=0,require=false,type=SerializeType.Int4,serverType = "Int32")
    @ProtoBufferField(tag=4, type=INT32, label=OPTIONAL)
    public int journeyTime=0;
    /**
     * 跨日天数
     */
    @SerializeField(format="",index=4,length=0,require=false,type=SerializeType.Int4,serverType = "Int32")
    @ProtoBufferField(tag=5, type=INT32, label=OPTIONAL)
    public int dayCount=0;
    /**
     * 准点率
     */
    @SerializeField(format="",index=5,length=0,require=false,type=SerializeType.Decimal1,serverType = "Decimal")
    @ProtoBufferField(tag=6, type=STRING, label=OPTIONAL)
    public String punctualityRate="";
    /**
     * 起飞日期备注
     */
    @SerializeField(format="",index=6,length=0,require=false,type=SerializeType.Dynamic,serverType = "String")
    @ProtoBufferField(tag=7, type=STRING, label=OPTIONAL)
    public String departDateRemark="";
    /**
     * 航班状态
     */
    @SerializeField(format="",index=7,length=0,require=false,type=SerializeType.Int4,serverType = "Int32")
    @ProtoBufferField(tag=8, type=INT32, label=OPTIONAL)
    public int flightStatus=0;
    /**
     * 计划起飞时间
     */
    @SerializeField(format="",index=8,length=0,require=false,type=SerializeType.DateTime,serverType = "DateTime")
    @ProtoBufferField(tag=9, type=STRING, label=OPTIONAL)
    public String planDepartTime="";
    /**
     * 起飞时间范围
     */
    @SerializeField(format="",index=9,length=0,require=false,type=SerializeType.Dynamic,serverType = "String")
    @ProtoBufferField(tag=10, type=STRING, label=OPTIONAL)
    public String departTimeRange="";
    /**
     * 到达时间范围
     */
    @SerializeField(format="",index=10,length=0,require=false,type=SerializeType.Dynamic,serverType = "String")
    @ProtoBufferField(tag=11, type=STRING, label=OPTIONAL)
    public String arriveTimeRange="";

    /**
     * Field initialisers have already set empty strings, false and zeros by the time this body
     * runs, so a new instance holds no null strings.
     */
    public FlightInlandMidDateTimeInformationModel(){
        // Same inherited service code as the other models in these files.
        super.realServiceCode = "10003202";
    }

    /**
     * Overrides Object.clone with a public method that returns this type, so the bean can be
     * copied from outside the package without a cast.
     */
    @Override
    public FlightInlandMidDateTimeInformationModel clone() {
        // Left null if cloning fails, and that null is returned.
        FlightInlandMidDateTimeInformationModel model = null;
        try {
            // There is no nested state, so this one call is the whole copy. A list or bean field
            // added later would need rebuilding here, as the other models do.
            model = (FlightInlandMidDateTimeInformationModel) super.clone();
        } catch (Exception e) {
            // The trace is printed instead of rethrown, so callers learn of a failure only through
            // the null return.
            e.printStackTrace();
        }
        return model;
    }
}
