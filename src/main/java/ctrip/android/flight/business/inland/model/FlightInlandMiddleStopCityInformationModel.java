/*
 * Carries one intermediate stop: the airport's three-letter code, the city name and the stop time,
 * all starting as empty or zero rather than null. Each field has a SerializeField index (0 to 2)
 * and a protobuf tag (1 to 3) in the same order, so adding or moving a field means keeping both
 * numberings in step.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 配返经停信息
 */
public class FlightInlandMiddleStopCityInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 三字码
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Code3)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String airportCode = "";
    /**
     * 城市
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String cityName = "";
    /**
     * 停留时间
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int stopTime = 0;

    public FlightInlandMiddleStopCityInformationModel() {
        // Sets the inherited realServiceCode to "10003201", the same string every model in these
        // files sets.
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleStopCityInformationModel clone() {
        FlightInlandMiddleStopCityInformationModel model = null;
        try {
            // A shallow copy is enough for the three fields declared here, because each is an
            // immutable String or an int.
            model = (FlightInlandMiddleStopCityInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
