/*
 * Holds one train leg of an air-rail itinerary: a flag saying which leg it is, plus departure and
 * arrival station names, at indexes 0 to 2 and tags 1 to 3. clone() copies the bean and returns
 * null on failure.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightTrainListV3InformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Per the format codes, 1 and 2 are the train before the first flight and after the last one
     * in one kind of combination. Codes 3 and 4 are the same two positions in an airline's own
     * air-rail combination. Odd codes mean the departure side and even codes the arrival side.
     */
    @SerializeField(format = "1=出发火车（出发第一段）（携程空铁） 2=到达火车（到达后一段）（携程空铁） 3=航司空铁组合火车段（出发第一段） 4=航司空铁组合火车段（到达后一段）", serverType = "Int32", index = 0, length = 0, require = false, type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int flag = 0;

    @SerializeField(format = "", serverType = "String", index = 1, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String departStationName = "";

    @SerializeField(format = "", serverType = "String", index = 2, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String arriveStationName = "";

    public FlightTrainListV3InformationModel() {
        super();
        // Uses the same realServiceCode as the stop city and transport city models.
        realServiceCode = "10400103";
    }
    public FlightTrainListV3InformationModel clone() {
        FlightTrainListV3InformationModel onj = null;
        try {
            onj = (FlightTrainListV3InformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onj;
    }

}
