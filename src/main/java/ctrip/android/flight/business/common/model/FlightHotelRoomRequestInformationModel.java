/*
 * Names one requested room by its long id, sent as INT64 with the Int20 serialize type and marked
 * required for SerializeField. It is the element type of roomIDsList in
 * FlightHotelRequestInformationModel.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * HotelRoomRequestInformation
 *
 */
public class FlightHotelRoomRequestInformationModel extends CtripBusinessBean
        implements Cloneable {


    /**
     * Sets the shared hotel service code on the inherited field.
     */
    public FlightHotelRoomRequestInformationModel() {
        super.realServiceCode = "13016201";
    }

    /**
     * RoomID 房间ID
     */
    @SerializeField(
            index = 0,
            length = 0,
            require = true,
            serverType = "Int64",
            type = SerializeType.Int20, format = "")
    @ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
    public long roomID = 0;

    /**
     * The single long field makes super.clone() the entire copy. An exception there prints a trace
     * and yields null.
     */
    @Override
    public FlightHotelRoomRequestInformationModel clone() {
        FlightHotelRoomRequestInformationModel cloneModel = null;
        try {
            cloneModel = (FlightHotelRoomRequestInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
