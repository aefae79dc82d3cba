/*
 * Holds one label on a room: a remark name and its content, both Strings defaulting to "". The
 * format strings on the two fields list nearly the same kinds of label. It is the element type of
 * roomRemarkList in FlightHotelRoomBasicDetailInformationModel, the deepest level of the hotel
 * detail tree.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * HotelRoomRemarkInformation
 *
 */
public class FlightHotelRoomRemarkInformationModel extends CtripBusinessBean
        implements Cloneable {


    /**
     * Stamps the hotel models' shared service code on the inherited field.
     */
    public FlightHotelRoomRemarkInformationModel() {
        super.realServiceCode = "13016201";
    }

    /**
     * RemarkName
     */
    @SerializeField(
            index = 0,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic,
            format = "无窗（包括房间面积，楼层等） 早餐 床型 加床 无烟 宽带 便利设施")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String remarkName = "";

    /**
     * Content
     */
    @SerializeField(
            index = 1,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic,
            format = "无窗 早餐 床型 加床 无烟 宽带 便利设施")

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";

    /**
     * There are no lists, so super.clone() is the whole copy. If it throws, the trace is printed
     * and null is returned.
     */
    @Override
    public FlightHotelRoomRemarkInformationModel clone() {
        FlightHotelRoomRemarkInformationModel cloneModel = null;
        try {
            cloneModel = (FlightHotelRoomRemarkInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
