/*
 * Describes one hotel for display: id, name, image URL, address, score, star level, city id, and
 * two nested lists. The lists are nearby points of interest (FlightHotelNearInformationModel) and
 * room details (FlightHotelRoomDetailInformationModel), which in turn hold room basic details and
 * their remarks. Fields are mapped twice, by SerializeField index and ProtoBufferField tag, with
 * the tag equal to the index plus one throughout. Both id fields are longs sent as INT64 with the
 * Int20 serialize type. The score is kept as a String even though its serialize type is Decimal2,
 * so numeric use needs parsing. clone() copies the bean and then replaces the two list fields.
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
 * HotelDetailInformation
 *
 */
public class FlightHotelDetailInformationModel extends CtripBusinessBean
        implements Cloneable {


    /**
     * Sets the inherited service code. The same string appears in every hotel model in this
     * package, so all these beans report one service code.
     */
    public FlightHotelDetailInformationModel() {
        super.realServiceCode = "13016201";
    }

    /**
     * HotelID 酒店ID
     */
    @SerializeField(
            index = 0,
            length = 0,
            require = false,
            serverType = "Int64",
            type = SerializeType.Int20, format = "")
    @ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
    public long hotelID = 0;

    /**
     * Name 酒店名称
     */
    @SerializeField(
            index = 1,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic, format = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String name = "";

    /**
     * ImageUrl 酒店图片
     */
    @SerializeField(
            index = 2,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic, format = "")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String imageUrl = "";

    /**
     * Address 酒店地址
     */
    @SerializeField(
            index = 3,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic, format = "")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String address = "";

    /**
     * Score 评分
     */
    @SerializeField(
            index = 4,
            length = 0,
            require = false,
            serverType = "Decimal",
            type = SerializeType.Decimal2, format = "")
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String score = "";

    /**
     * List<FlightHotelNearInformation> NearByPOIsList 酒店周边信息
     */
    @SerializeField(
            index = 5,
            length = 0,
            require = false,
            serverType = "FlightHotelNearInformation",
            type = SerializeType.List, format = "")
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightHotelNearInformationModel> nearByPOIsList = new ArrayList<FlightHotelNearInformationModel>();

    /**
     * StarLevel 酒店星级
     */
    @SerializeField(
            index = 6,
            length = 0,
            require = false,
            serverType = "Int32",
            type = SerializeType.Int4, format = "1=1星 2=2星 3=3星 4=4星 5=5星")
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int starLevel = 0;

    /**
     * List<FlightHotelRoomDetailInformation> RoomInfoList 酒店房间信息
     */
    @SerializeField(
            index = 7,
            length = 0,
            require = false,
            serverType = "FlightHotelRoomDetailInformation",
            type = SerializeType.List, format = "")
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightHotelRoomDetailInformationModel> roomInfoList = new ArrayList<FlightHotelRoomDetailInformationModel>();

    /**
     * cityID 城市编码
     */
    @SerializeField(
            index = 8,
            length = 0,
            require = false,
            serverType = "Int64",
            type = SerializeType.Int20, format = "")
    @ProtoBufferField(tag = 9, type = Datatype.INT64, label = Label.OPTIONAL)
    public long cityID = 0;

    /**
     * Copies the bean, then reassigns nearByPOIsList and roomInfoList from
     * BusinessListUtil.cloneList. The String, int and long fields come straight from
     * super.clone().
     */
    @Override
    public FlightHotelDetailInformationModel clone() {
        // Stays null until super.clone() succeeds, so a failure there makes this method return
        // null.
        FlightHotelDetailInformationModel cloneModel = null;
        try {
            cloneModel = (FlightHotelDetailInformationModel) super.clone();
            // nearByPOIsList is reassigned first. If the second cloneList call throws, the
            // returned copy has only this list reassigned and roomInfoList as super.clone() left
            // it.
            cloneModel.nearByPOIsList = BusinessListUtil.cloneList(this.nearByPOIsList);
            // The rooms list nests further lists (room basic details, then remarks). How deep the
            // copying goes into those depends on cloneList and on the element classes' own
            // clone().
            cloneModel.roomInfoList = BusinessListUtil.cloneList(this.roomInfoList);
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so the method never throws. The caller gets
            // either null or a partly reassigned copy.
            e.printStackTrace();
        }
        return cloneModel;
    }
}
