/*
 * Carries one airport record: city code and name, airport code, and two short names, all strings
 * defaulting to empty. Codes are declared with the Code3 serializer type and names with Dynamic,
 * as in the options model, while protobuf encodes every field as STRING. No field holds a mutable
 * object, so clone does nothing beyond the base copy.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 机场信息
 * 服务号：10400103
 */
public class FlightAirportV3InformationModel extends CtripBusinessBean implements Cloneable {

    public FlightAirportV3InformationModel() {
        super.realServiceCode = "10400103";
    }

    /**
     * Tags run 1 to 5 and indexes 0 to 4 in declaration order. Protobuf decodes by tag number, so
     * existing tags must not be reused or renumbered when fields are added.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Code3)
    public String cityCode = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String cityName = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Code3)
    public String airportCode = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String airportShortName = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String buildingShortName = "";

    /**
     * On any Exception from super.clone, the stack trace is printed and null is returned instead
     * of a copy, so callers need a null check.
     */
    @Override
    public FlightAirportV3InformationModel clone() {
        FlightAirportV3InformationModel object = null;
        try {
            object = (FlightAirportV3InformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
