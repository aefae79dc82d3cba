/*
 * Holds one airport end of a flight detail: the city code, name and numeric ID, the airport code
 * and short name, and the terminal short name. It is a plain annotated bean read by the serializer
 * and the protobuf codec. The constructor sets the inherited service code, and clone returns a
 * copy typed as this class, or null if cloning throws.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightDetailAirportInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * Code fields use SerializeType.Code3 and name fields use Dynamic; all are protobuf strings.
     * Indexes 0 to 5 map to tags 1 to 6.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Code3)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String cityCode = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String cityName = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Code3)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String airportCode = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String airportShortName = "";

    /**
     * Per the format text, for a terminal marked "I" the server sends the words for international
     * terminal rather than the letter.
     */
    @SerializeField(format = "当遇到“I”航站楼时,下发“国际航站楼”（6.16）", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String buildingShortName = "";

    /**
     * cityID is the only numeric field: Int10 for the serializer and INT32 for protobuf, with a
     * default of 0.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "Int32", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int cityID = 0;

    public FlightDetailAirportInformationModel(){
        super.realServiceCode="11001701";
    }

    @Override
    public FlightDetailAirportInformationModel clone() {
        // Stays null if super.clone throws; the catch only prints the stack trace, so the caller
        // receives null.
        FlightDetailAirportInformationModel model = null;
        try {
            model =  (FlightDetailAirportInformationModel)super.clone();
        }catch (Exception e){
            e.printStackTrace();
        }
        return model;
    }

}
