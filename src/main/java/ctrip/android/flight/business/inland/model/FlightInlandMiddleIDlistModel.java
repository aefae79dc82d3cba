/*
 * Holds one typed identifier as a bean, where iDType says which kind of ID iD contains. The
 * constructor sets the inherited service code, and clone returns null if super.clone throws.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandMiddleIDlistModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format text gives 1 for a product ID, 2 for a server-generated transaction number and 3
     * for a client-generated tracking GUID. Both fields are marked required for one encoding but
     * optional for protobuf.
     */
    @SerializeField(format = "1=ProductID（产品ID） 2=TransactionNo（服务跟踪号（服务端生成）） 3=GUID（串联埋点数据的GUID（客户端生成））", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    public int iDType = 0;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
    public String iD = "";

    public FlightInlandMiddleIDlistModel() {
        super.realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleIDlistModel clone() {
        FlightInlandMiddleIDlistModel clonedFlightInlandMiddleIDlist = null;
        try {
            clonedFlightInlandMiddleIDlist = (FlightInlandMiddleIDlistModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clonedFlightInlandMiddleIDlist;
    }
}
