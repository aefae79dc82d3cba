/*
 * Hotel room bed entry with a bed name, a count and a bed width. The width is a server Decimal
 * held here as a String, and clone copies all three fields directly.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightHotelRoomBedInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0 ,type = SerializeType.Dynamic, require = false, serverType = "String" ,length = 0, format = "")
    @ProtoBufferField(tag = 1,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String bedName = "";

    /**
     * number is a plain int starting at 0, sent as protobuf INT32.
     */
    @SerializeField(index = 1 ,type = SerializeType.Int4, require = false, serverType = "Int32" ,length = 0, format = "")
    @ProtoBufferField(tag = 2,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int number = 0;

    /**
     * The server type is Decimal1, but the value is held as text and sent as a protobuf STRING. It
     * must be parsed before any arithmetic, and it is empty by default.
     */
    @SerializeField(index = 2 ,type = SerializeType.Decimal1, require = false, serverType = "Decimal" ,length = 0, format = "")
    @ProtoBufferField(tag = 3,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String bedWidth = "";

    /**
     * Uses the same service code as the other hotel models.
     */
    public FlightHotelRoomBedInformationModel() {
        super();
        this.realServiceCode = "13011301";
    }

    /**
     * Immutable Strings and an int are copied fully by super.clone. On failure the trace is
     * printed and null is returned.
     */
    @Override
    public FlightHotelRoomBedInformationModel clone() {
        FlightHotelRoomBedInformationModel copy = null;
        try {
            copy = (FlightHotelRoomBedInformationModel) super.clone();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return copy;
    }
}
