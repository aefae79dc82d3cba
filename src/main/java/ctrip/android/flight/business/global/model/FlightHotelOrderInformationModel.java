/*
 * Order bean carrying hotelID, roomID, check-in and check-out times, a room count, a price, a list
 * of per-room entries and a parameter string, each mapped by serialize index and protobuf tag. It
 * stamps a different service code from the flight models beside it. Its clone is the only one in
 * this package that adds a step after super.clone(), replacing the room list.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightHotelOrderInformationModel extends CtripBusinessBean implements Cloneable{
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
    public long hotelID = 0L;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(tag = 2, type = Datatype.INT64, label = Label.OPTIONAL)
    public long roomID = 0L;
    /**
     * checkIn and checkOut are DateTime on the positional side but plain protobuf strings, so they
     * are kept as text.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkIn = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkOut = "";
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int roomCount = 0;
    /**
     * price starts as a fresh PriceType rather than null, so callers can read it before
     * deserialization fills it.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
    @ProtoBufferField(tag = 6, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType price = new PriceType();
    /**
     * Repeated protobuf message. The list is created empty, so an order without room entries
     * yields an empty list, not null.
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlightHotelRoomOrderInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightHotelRoomOrderInformationModel> roomInfoList = new ArrayList<>();
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String hotelParamString = "";

    public FlightHotelOrderInformationModel() {
        super.realServiceCode = "11000502";
    }

    @Override
    public FlightHotelOrderInformationModel clone() {
        FlightHotelOrderInformationModel cloned = null;
        try {
            cloned = (FlightHotelOrderInformationModel) super.clone();
            // Replaces the roomInfoList that super.clone() produced with
            // BusinessListUtil.cloneList(roomInfoList). price gets no such step, so it stays as
            // super.clone() left it.
            cloned.roomInfoList = BusinessListUtil.cloneList(roomInfoList);
        } catch (Exception e) {
            // cloned is already set if cloneList throws, so the half-finished copy is returned;
            // only a failure in super.clone() yields null.
            e.printStackTrace();
        }
        return cloned;
    }
}
