/*
 * Carries one hotel's data (id, name, image link, address, star level, city id, and two nested
 * lists of nearby points and rooms) as a bean whose fields are each mapped twice, by a
 * SerializeField index and a ProtoBufferField tag. In every field the tag equals the index plus
 * one. The constructor writes a fixed service code into the inherited realServiceCode field. clone
 * copies the object with super.clone and then replaces both list fields with what
 * BusinessListUtil.cloneList returns for each.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.common.model.FlightHotelNearInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

//酒店信息
public class FlightInlandHotelInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * The service code goes into the inherited field at construction, before any data field is
     * filled, so every instance carries the same code.
     */
    public FlightInlandHotelInformationModel(){
        super.realServiceCode = "10400202";
    }

    /**
     * Declared Int64 for the server and INT64 for protobuf, and uses SerializeType.Int20, where
     * int fields in these models use Int4 or Int10; it starts at 0.
     */
    @SerializeField(
            format = "",
            index = 0,
            length = 0,
            require = false,
            serverType = "Int64",
            type = SerializeType.Int20
    )
    @ProtoBufferField(
            tag = 1,
            type = Datatype.INT64,
            label = Label.OPTIONAL)
    public long hotelID = 0;

    @SerializeField(
            format = "",
            index = 1,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    @ProtoBufferField(
            tag = 2,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String name = "";

    @SerializeField(
            format = "",
            index = 2,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    @ProtoBufferField(
            tag = 3,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String imageUrl = "";

    @SerializeField(
            format = "",
            index = 3,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    @ProtoBufferField(
            tag = 4,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String address = "";
    /**
     * A REPEATED MESSAGE field holding FlightHotelNearInformationModel elements. It starts as an
     * empty list, so callers can add to it without a null check.
     */
    @SerializeField(
            format = "",
            index = 4,
            length = 0,
            require = false,
            serverType = "FlightHotelNearInformation",
            type = SerializeType.List)
    @ProtoBufferField(
            tag = 5,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    public ArrayList<FlightHotelNearInformationModel> nearByPOIsList = new ArrayList<FlightHotelNearInformationModel>();
    /**
     * The format string accepts 1 to 5, meaning one to five stars; the initial 0 is not among
     * those values.
     */
    @SerializeField(
            format = "1=1星 2=2星 3=3星 4=4星 5=5星",
            index = 5,
            length = 0,
            require = false,
            serverType = "Int32",
            type = SerializeType.Int4
    )
    @ProtoBufferField(
            tag = 6,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int starLevel = 0;
    /**
     * Holds FlightHotelRoomInformationModel entries as a REPEATED MESSAGE field and starts empty,
     * like nearByPOIsList.
     */
    @SerializeField(
            format = "",
            index = 6,
            length = 0,
            require = false,
            serverType = "FlightHotelRoomInformation",
            type = SerializeType.List)
    @ProtoBufferField(
            tag = 7,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    public ArrayList<FlightHotelRoomInformationModel> roomInfoList = new ArrayList<FlightHotelRoomInformationModel>();
    @SerializeField(
            format = "",
            index = 7,
            length = 0,
            require = false,
            serverType = "Int64",
            type = SerializeType.Int20
    )
    @ProtoBufferField(
            tag = 8,
            type = Datatype.INT64,
            label = Label.OPTIONAL)
    public long cityID = 0;
    /**
     * Exceptions are printed and never rethrown. If super.clone throws, the result is null. If a
     * cloneList call or its cast throws afterwards, the partly built copy is returned, still
     * holding the list references super.clone gave it.
     */
    public FlightInlandHotelInformationModel clone(){
        FlightInlandHotelInformationModel cloneModel = null;
        try {
            cloneModel = (FlightInlandHotelInformationModel) super.clone();
            // The copy must exist before its list fields can be overwritten, so this step has to
            // follow super.clone.
            cloneModel.nearByPOIsList = (ArrayList<FlightHotelNearInformationModel>) BusinessListUtil.cloneList(this.nearByPOIsList);
            cloneModel.roomInfoList = (ArrayList<FlightHotelRoomInformationModel>) BusinessListUtil.cloneList(this.roomInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
