/*
 * Holds five order fields as a data bean: trip type, order id, an anonymous flag, a check number
 * and a price. Each field is mapped to both a protobuf tag and a SerializeField index, and the
 * protobuf labels are all OPTIONAL while four of the SerializeField entries are marked required.
 * The constructor gives every field a non-null default, and clone returns super.clone() cast to
 * this type, or null if that throws.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightOrderCreateInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format text maps 1 to one-way, 2 to round trip and 4 to multi-city. The constructor
     * starts this field at the enum's NULL constant, not at a Java null.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "1=OW=单程 2=RT=往返程 4=MT=多程", index = 0, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
    public FlightTripTypeEnum tripType;
    /**
     * require is true here and for tripType, isAnonymous and price; checkNo is the only field not
     * required.
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "Int64", type = SerializeType.Int20)
    public long orderID;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "Boolean", type = SerializeType.Boolean)
    public boolean isAnonymous;
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String checkNo;
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType price;

    /**
     * The required fields start at placeholder values: orderID 0, isAnonymous false, a new
     * PriceType and the NULL trip type. A fresh instance therefore cannot be told apart, by these
     * fields alone, from one that received a zero or false value.
     */
    public FlightOrderCreateInformationModel() {
        super.realServiceCode = "10401002";
        this.tripType = FlightTripTypeEnum.NULL;
        this.orderID = 0L;
        this.isAnonymous = false;
        this.checkNo = "";
        this.price = new PriceType();
    }

    /**
     * price gets no separate clone and stays as super.clone() set it; on any exception the trace
     * is printed and null is returned.
     */
    @Override
    public FlightOrderCreateInformationModel clone() {
        try {
            return (FlightOrderCreateInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
