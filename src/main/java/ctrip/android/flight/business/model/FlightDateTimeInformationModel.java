/*
 * Holds the timing details of one flight segment for service 11000802, declared for both
 * encodings, with SerializeField index n matching protobuf tag n+1 across all eight fields.
 * Departure, arrival and the latest planned departure are date-time strings, and isFly tells a
 * flying segment from a ground one and is the only required field. journeyTime and dayCount are
 * ints for flight time and days crossed, punctualityRate is a string in protobuf but Decimal1 in
 * the other encoding, and flightStatus defines only 1, delayed.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 零售商品查询服务
 * <p>
* 日期时间的相关信息
 */

public class FlightDateTimeInformationModel extends CtripBusinessBean implements Cloneable {
    @Override
    public FlightDateTimeInformationModel clone() {
        FlightDateTimeInformationModel cloneModel = null;
        try {
            // The fields are only strings, ints and a boolean, so super.clone() gives an
            // independent copy; an exception is printed and null is returned.
            cloneModel = (FlightDateTimeInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }

    /**
     * 出发日期
     */
    @SerializeField(index = 0, format = "", length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String departDate = "";

    /**
     * 到达日期
     */
    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String arriveDate = "";

    /**
     * true为飞行航段，false为地面航段
     */
    @SerializeField(index = 2, format = "", length = 0, serverType = "", type = SerializeType.Boolean, require = true)
    @ProtoBufferField(tag = 3, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isFly = false;

    /**
     * 预计飞行时间
     */
    @SerializeField(index = 3, format = "", length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int journeyTime = 0;

    /**
     * 跨天天数
     */
    @SerializeField(index = 4, format = "", length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int dayCount = 0;

    /**
     * 准点率
     */
    @SerializeField(index = 5, format = "", length = 0, require = false, serverType = "", type = SerializeType.Decimal1)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String punctualityRate = "";

    /**
     * 1=延误;  起飞航班的状态
     */
    @SerializeField(index = 6, format = "1=延误", length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int flightStatus = 0;

    /**
     * 航班最新预计起飞时间
     */
    @SerializeField(index = 7, format = "", length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String planDepartTime = "";

    /**
     * Leaves flightStatus at 0, which is not the delay code 1, and isFly false, so a new instance
     * reads as a ground segment until it is set.
     */
    public FlightDateTimeInformationModel() {
        super.realServiceCode = "11000802";
    }
}
