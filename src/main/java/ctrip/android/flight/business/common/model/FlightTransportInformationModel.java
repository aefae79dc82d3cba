/*
 * Describes one leg of a journey segment: the vehicle kind, the departure and arrival cities, the
 * departure time and the vehicle's number. Instances are collected in
 * FlightSegmentOrderInformationModel.transportInfoList, and both models set the same
 * realServiceCode value. Every field is optional in both annotation sets and starts as 0 or an
 * empty string.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 交通信息
 */

public class FlightTransportInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 1 is a plane, 2 a train and 3 a bus; the default 0 is none of these.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 0, length = 0, require = false, type = SerializeType.Int4, format = "1=飞机;2=火车;3=巴士", serverType = "")
    public int transportType = 0;

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic, format = "", serverType = "")
    public String departCityName = "";

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 2, length = 0, require = false, type = SerializeType.Dynamic, format = "", serverType = "")
    public String arriveCityName = "";

    /**
     * Held as a String but serialized as DateTime with the pattern yyyyMMddHHmmss. That is a
     * 14-digit text: four digits for the year, then two each for month, day, hour, minute and
     * second.
     */
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 3, length = 0, require = false, type = SerializeType.DateTime, format = "yyyyMMddHHmmss", serverType = "")
    public String departDate = "";

    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 4, length = 0, require = false, type = SerializeType.Dynamic, format = "", serverType = "")
    public String transportNo = "";

    public FlightTransportInformationModel() {
        realServiceCode = "13015701";
    }

    @Override
    public FlightTransportInformationModel clone() {
        FlightTransportInformationModel result = null;
        try {
            // Every field is a primitive or a String, so nothing is reassigned after super.clone;
            // on failure null is returned.
            result = (FlightTransportInformationModel) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
