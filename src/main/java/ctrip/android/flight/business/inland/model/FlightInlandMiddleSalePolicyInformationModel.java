/*
 * Holds the ticket-count bounds and accepted card types for a sale policy. All three fields are
 * marked required for the serializer, and clone() delegates to the superclass.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandMiddleSalePolicyInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Both counts default to 0 until a response fills them, and nothing here checks that
     * minTicketCount does not exceed maxTicketCount.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int minTicketCount = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int maxTicketCount = 0;

    /**
     * The card types arrive as one string that this class does not parse; it defaults to empty.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String allowCardTypes = "";

    public FlightInlandMiddleSalePolicyInformationModel() {
        this.realServiceCode = "10003201";
    }

    /**
     * Prints the stack trace and returns null if super.clone() throws, since result is only
     * assigned on success.
     */
    @Override
    public FlightInlandMiddleSalePolicyInformationModel clone() {
        FlightInlandMiddleSalePolicyInformationModel result = null;
        try {
            result = (FlightInlandMiddleSalePolicyInformationModel) super.clone();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }
}
