/*
 * Groups a flight's time data (departure and arrival times, a flown flag, duration, day count,
 * punctuality, status, planned time and time ranges) into one protobuf-mapped CtripBusinessBean.
 * Times and the rate are kept as strings, and nothing here parses or formats them. The constructor
 * sets a service code. clone copies the fields, all of them primitives or Strings, and returns
 * null if copying throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandDateTimeInformationModel extends CtripBusinessBean implements Cloneable {
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String departDate = ""; // // 起飞时间
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String arriveDate = ""; // // 降落时间
    
    /**
     * Defaults to false, so a bean that never received tag 3 reads as not yet flown.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.BOOL)
    public boolean isFly = false; // // 是否已起飞
    
    /**
     * Whole minutes as an int, so a flight of 2 h 35 min is stored as 155 (2 × 60 + 35).
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int journeyTime = 0; // // 飞行时长，单位分钟
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int dayCount = 0; // // 航班飞行天数
    
    /**
     * A String, not a number, so any percent sign or other formatting is kept exactly as set.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String punctualityRate = ""; // // 准点率
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String departDateRemark = ""; // // 起飞时间备注
    
    /**
     * A bare int code; the class defines no constants for it, so values must match whatever the
     * sender uses.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT32)
    public int flightStatus = 0; // // 航班状态
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String planDepartTime = ""; // // 计划起飞时间
    
    /**
     * Both range fields are free-form Strings with no start/end split, so callers parse them if
     * they need bounds.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String departTimeRange = ""; // // 起飞时间区间
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String arriveTimeRange = ""; // // 降落时间区间
    
    public FlightInlandDateTimeInformationModel() {
        super.realServiceCode = "10400202";
    }
    
    @Override
    public FlightInlandDateTimeInformationModel clone() {
        FlightInlandDateTimeInformationModel cloneObject = null;
        try {
            cloneObject = (FlightInlandDateTimeInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObject;
    }
}
