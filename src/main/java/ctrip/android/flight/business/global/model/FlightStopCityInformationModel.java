/*
 * Describes one stop on a flight: the stop airport code, how long the stop lasts, and the city
 * name. Each field is optional and serialized by protobuf tag and positional index. clone returns
 * a shallow copy, which is independent because the fields are a String, an int and a String.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 经停城市信息
 */
public class FlightStopCityInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Serialized with the Code3 type, like the segment city codes.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Code3)
    public String airportCode = "";

    /**
     * Stop duration as a plain int; no unit is set in this code, and 0 is the default.
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    public int stopTime = 0;

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String cityName = "";

    public FlightStopCityInformationModel() {
        realServiceCode = "11001701";
    }

    @Override
    public FlightStopCityInformationModel clone() {
        FlightStopCityInformationModel cloneStopCityInformationModel = null;
        try {
            // On any exception from super.clone, the trace is printed and null is returned.
            cloneStopCityInformationModel = (FlightStopCityInformationModel) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneStopCityInformationModel;
    }
}
