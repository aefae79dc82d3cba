/*
 * Describes one airport in a flight detail: city and airport codes, their display names, a
 * terminal short name and a numeric city id. Each field's SerializeField index is its protobuf tag
 * minus one. Codes use the Code3 serializer type and names use Dynamic. Every string starts empty,
 * so an omitted field reads as "" rather than null. The constructor sets the service code, and
 * clone returns a copy, or null if the inherited clone throws.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlDetailAirportInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", type = SerializeType.Code3, length = 0, index = 0, serverType = "", require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String cityCode = "";

    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 1, serverType = "", require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String cityName = "";

    /**
     * Code for the airport itself. It pairs with airportShortName for display, the same way
     * cityCode pairs with cityName.
     */
    @SerializeField(format = "", type = SerializeType.Code3, length = 0, index = 2, serverType = "", require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String airportCode = "";

    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 3, serverType = "", require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String airportShortName = "";

    /**
     * Per the format text, a terminal coded "I" arrives as the words for international terminal,
     * so this field may hold a word rather than a one-letter terminal code.
     */
    @SerializeField(format = "当遇到“I”航站楼时,下发“国际航站楼”（6.16）", type = SerializeType.Dynamic, length = 0, index = 4, serverType = "", require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String buildingShortName = "";

    /**
     * Int10 in the field-order serializer but INT32 on the protobuf side. It stays 0 when the
     * server omits it.
     */
    @SerializeField(format = "", type = SerializeType.Int10, length = 0, index = 5, serverType = "", require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int cityID = 0;

    public FlightIntlDetailAirportInformationModel() {
        super.realServiceCode = "11000802";
    }

    @Override
    public FlightIntlDetailAirportInformationModel clone() {
        FlightIntlDetailAirportInformationModel newModel = null;
        try {
            newModel = (FlightIntlDetailAirportInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newModel;
    }
}
