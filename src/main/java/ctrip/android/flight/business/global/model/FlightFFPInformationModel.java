/*
 * Holds one frequent-flyer card option: its type code, the card name in two forms, and the
 * airline's full and short names. Only the constructor and clone hold logic. The constructor sets
 * the inherited service code. clone returns a copy cast to this class, or null when cloning
 * throws.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightFFPInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * cardType is typed Code2 for the serializer, unlike the Dynamic name fields. All five fields
     * are protobuf strings whose tag is their index plus one.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Code2)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String cardType = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String cardName = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String cardNameCHN = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String airlineName = "";

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String airlineShortName = "";

    public FlightFFPInformationModel(){
        super.realServiceCode="11001701";
    }

    @Override
    public FlightFFPInformationModel clone() {
        // The catch covers only super.clone and leaves this null, so callers get null instead of
        // an exception when copying fails.
        FlightFFPInformationModel model = null;
        try {
            model =  (FlightFFPInformationModel)super.clone();
        }catch (Exception e){
            e.printStackTrace();
        }
        return model;
    }

}
