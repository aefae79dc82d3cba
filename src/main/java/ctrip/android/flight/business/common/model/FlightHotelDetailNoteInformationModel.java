/*
 * Carries one typed note for a hotel detail page: an int note type and a String content whose
 * meaning depends on that type. The format strings on the two fields pair them value by value.
 * Both fields are optional and default to 0 and "". clone() needs only the inherited copy because
 * there are no lists.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * HotelDetailNoteInformation
 *
 */
public class FlightHotelDetailNoteInformationModel extends CtripBusinessBean
        implements Cloneable {


    /**
     * Stamps the inherited service code shared by the hotel models in this package.
     */
    public FlightHotelDetailNoteInformationModel() {
        super.realServiceCode = "13016201";
    }

    /**
     * HotelNoteType
     */
    @SerializeField(
            index = 0,
            length = 0,
            require = false,
            serverType = "Int32",
            type = SerializeType.Int4,
            format = "1=酒店详情页面中的更换酒店按钮文案 2=更换酒店的跳转链接（客户端要有保底逻辑） 3=特性区域（客户端解析展示）（7.07）")

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hotelNoteType = 0;

    /**
     * HotelContent
     */
    @SerializeField(
            index = 1,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic,
            format = "1=您选择的价格仅限单人预订，如下多人请分开预订 2=服务端下发调整链接（该链接有客户端提供）  3={['title':'卖点标签','content':'卖点标签文案'],['title':'已优惠[xxx]','content':'比分开预订相同航班，相同房型酒店省[xxx]']}")

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String hotelContent = "";

    @Override
    public FlightHotelDetailNoteInformationModel clone() {
        // Stays null, and is returned as null, if super.clone() throws, since the catch only
        // prints the trace.
        FlightHotelDetailNoteInformationModel cloneModel = null;
        try {
            cloneModel = (FlightHotelDetailNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
