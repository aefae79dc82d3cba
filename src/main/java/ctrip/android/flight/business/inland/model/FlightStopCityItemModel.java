/*
 * Records one intermediate stop of a flight: the stop city name and the arrival and departure
 * times there, each a String. Both times are DateTime fields with format yyyyMMddHHmmss. That
 * makes 14 digits: four for the year, then two each for month, day, hour, minute and second.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightStopCityItemModel extends CtripBusinessBean implements Cloneable {

    /**
     * 中转城市名称
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = false, type = SerializeType.Dynamic, serverType = "", length = 0, format = "", index = 0)
    public String cityName = "";

    /**
     * 中转到达时间
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = false, type = SerializeType.DateTime, serverType = "", length = 0, format = "yyyyMMddHHmmss", index = 1)
    public String arriveTime = "";

    /**
     * 中转离站时间
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(require = false, type = SerializeType.DateTime, serverType = "", length = 0, format = "yyyyMMddHHmmss", index = 2)
    public String departTime = "";

    /**
     * Both times start as empty strings rather than 14-digit values, so an empty time is what an
     * unfilled stop holds.
     */
    public FlightStopCityItemModel() {
        super.realServiceCode = "10400102";
    }

    /**
     * Plain copy through super.clone(); on an exception the trace is printed and null returned.
     */
    public FlightStopCityItemModel clone() {
        FlightStopCityItemModel bean = null;
        try {
            bean = (FlightStopCityItemModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }


}
