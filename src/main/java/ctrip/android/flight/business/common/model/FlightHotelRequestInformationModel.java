/*
 * Builds a hotel request naming one hotel by its long id and the rooms wanted as a list of
 * FlightHotelRoomRequestInformationModel. Unlike the detail models, both fields are marked require
 * = true for the SerializeField encoding, while their ProtoBufferField labels stay OPTIONAL.
 * Callers should therefore fill both before serializing, since the defaults are 0 and an empty
 * list.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * HotelRequestInformation
 *
 */
public class FlightHotelRequestInformationModel extends CtripBusinessBean
        implements Cloneable {


    /**
     * Uses the same inherited service code as the hotel detail models, so request and response
     * beans share it.
     */
    public FlightHotelRequestInformationModel() {
        super.realServiceCode = "13016201";
    }

    /**
     * HotelID 酒店ID
     */
    @SerializeField(
            index = 0,
            length = 0,
            require = true,
            serverType = "Int64",
            type = SerializeType.Int20, format = "")
    @ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
    public long hotelID = 0;

    /**
     * RoomIDsList 房间信息
     */
    @SerializeField(
            index = 1,
            length = 0,
            require = true,
            serverType = "FlightHotelRoomRequestInformation",
            type = SerializeType.List, format = "")
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightHotelRoomRequestInformationModel> roomIDsList = new ArrayList<FlightHotelRoomRequestInformationModel>();

    /**
     * Copies the bean and reassigns roomIDsList from BusinessListUtil.cloneList. If super.clone()
     * throws, the result is null; if cloneList throws, the copy keeps the list super.clone() left
     * in it.
     */
    @Override
    public FlightHotelRequestInformationModel clone() {
        FlightHotelRequestInformationModel cloneModel = null;
        try {
            cloneModel = (FlightHotelRequestInformationModel) super.clone();
            cloneModel.roomIDsList = BusinessListUtil.cloneList(this.roomIDsList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
