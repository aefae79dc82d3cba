/*
 * Carries one hotel's details as a protobuf-annotated bean: an id, names and addresses in two
 * forms, city, star level, score, themes, product type, districts and four repeated message lists.
 * Each field has a protobuf tag from 1 to 20 and a non-null default, so a bean made by the
 * no-argument constructor can be read before any data is filled in. clone() starts from
 * super.clone() and then runs each of the four list fields through BusinessListUtil.cloneList.
 * Scalar and String fields are left as super.clone() produced them.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightHotelNearInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandHotelInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Tags 1 to 20 follow declaration order. In protobuf encoding the tag number, not the field
     * order, identifies a field, so renumbering a tag stops it matching existing encoded data.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT64)
    public long hotelID = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String name = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String imageUrl = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String address = "";
    /**
     * Repeated fields are typed lists; an empty list, not null, stands for no entries.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.MESSAGE)
    public ArrayList<FlightHotelNearInformationModel> nearByPOIsList = new ArrayList();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
    public int starLevel = 0;
    @ProtoBufferField(label = Label.REPEATED, tag = 7, type = Datatype.MESSAGE)
    public ArrayList<FlightHotelRoomInformationModel> roomInfoList = new ArrayList();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.INT64)
    public long cityID = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
    public String cityName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING)
    public String enName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.STRING)
    public String enAddress = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.STRING)
    public String remarkScore = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.INT32)
    public int scoreCount = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 14, type = Datatype.STRING)
    public String hotelLevelRmk = "";
    @ProtoBufferField(label = Label.REPEATED, tag = 15, type = Datatype.MESSAGE)
    public ArrayList<FlightHotelTagItemInformationModel> hotelTagList = new ArrayList();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 16, type = Datatype.STRING)
    public String themes = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 17, type = Datatype.INT32)
    public int xProductTypeID = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 18, type = Datatype.BOOL)
    public boolean isOversea = false;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 19, type = Datatype.STRING)
    public String businessDistricts = "";
    @ProtoBufferField(label = Label.REPEATED, tag = 20, type = Datatype.MESSAGE)
    public ArrayList<FlightHotelExtentInformationModel> hotelExtendList = new ArrayList();

    public FlightInlandHotelInformationModel() {
        // Same fixed service code as FlightInlandHotelInfoModel.
        super.realServiceCode = "10400202";
    }

    /**
     * Unlike FlightInlandHotelInfoModel.clone(), there is no single nested message to copy here,
     * only the four lists. After printing the stack trace, it returns null if super.clone()
     * throws, or the partly filled copy if a cloneList call throws.
     */
    public FlightInlandHotelInformationModel clone() {
        FlightInlandHotelInformationModel model = null;
        try {
            model = (FlightInlandHotelInformationModel) super.clone();
            model.nearByPOIsList = BusinessListUtil.cloneList(this.nearByPOIsList);
            model.roomInfoList = BusinessListUtil.cloneList(this.roomInfoList);
            model.hotelTagList = BusinessListUtil.cloneList(this.hotelTagList);
            model.hotelExtendList = BusinessListUtil.cloneList(this.hotelExtendList);
            return model;
        } catch (Exception e) {
            e.printStackTrace();
            return model;
        }
    }
}
