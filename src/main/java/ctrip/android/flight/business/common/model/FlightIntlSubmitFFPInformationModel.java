/*
 * Holds an airline code, a card type and the number string fFPNo for submission, each defaulting
 * to an empty string and annotated for positional and protobuf serialization. clone returns a
 * copy, or null after printing the stack trace if the base clone throws.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlSubmitFFPInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * airlineCode and cardType use SerializeType.Code2, while fFPNo uses Dynamic. Each protobuf
     * tag is the SerializeField index plus one.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Code2)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String airlineCode = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Code2)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String cardType = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String fFPNo = "";

    public FlightIntlSubmitFFPInformationModel() {
        // Only the service code needs setting here, because all three strings already start empty.
        this.realServiceCode = "11000502";
    }

    public FlightIntlSubmitFFPInformationModel clone() {
        FlightIntlSubmitFFPInformationModel o = null;
        try {
            o = (FlightIntlSubmitFFPInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return o;
    }
}
