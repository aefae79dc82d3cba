/*
 * A data bean for one room's order entry, holding a room index and a passenger name; each field
 * carries matching index/tag numbers for the bean serializer and for protobuf, and copies are made
 * through the superclass clone.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightHotelRoomOrderInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int roomIndex;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String passengerName;

    public FlightHotelRoomOrderInformationModel() {
        roomIndex = 0;
        passengerName = "";
        // Every new instance gets the inherited service code set here, in addition to the field
        // defaults above.
        super.realServiceCode = "11000502";
    }

    @Override
    public FlightHotelRoomOrderInformationModel clone() {
        try {
            return (FlightHotelRoomOrderInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
