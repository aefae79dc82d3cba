/*
 * Describes one comfort aspect of a flight offer, chosen by comfortType, with a title, content
 * text, logo URL, an integer weight and a list of sub-details. The shallow super.clone() copies
 * the scalar fields. clone() then reassigns comfortDetailList from BusinessListUtil.cloneList
 * instead of leaving the list reference that super.clone() copied.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandMiddleComfortInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * Codes 1 to 13 cover score, airline service grade, meals, seat pitch, seat width,
     * entertainment, aircraft type, aircraft age, Wi-Fi, power, airport service, on-time rate and
     * jet-bridge rate; 0 is the unset default.
     */
    @SerializeField(index = 0, type = SerializeType.Int4, serverType = "Int32",
            format = "1=舒适度评分 2=航司服务等级(5星级) 3=餐食说明 4=座位间距（80cm） 5=座位宽度（80cm） 6=娱乐设备 7=机型说明 8=机龄（年） 9=WIFI说明 10=电源说明 11=机场服务说明 12=历史准点率 13=登机廊桥率",
            require = false, length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int comfortType = 0;

    @SerializeField(index = 1, type = SerializeType.Int4, serverType = "Int32",
            format = "",
            require = false, length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int weight = 0;

    @SerializeField(index = 2, type = SerializeType.Dynamic, serverType = "String",
            format = "",
            require = false, length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String comfortTitle = "";

    @SerializeField(index = 3, type = SerializeType.Dynamic, serverType = "String",
            format = "",
            require = false, length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String comfortContent = "";

    @SerializeField(index = 4, type = SerializeType.Dynamic, serverType = "String",
            format = "",
            require = false, length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String logoURL = "";

    /**
     * A freshly built entry starts with an empty list, not null; elements are
     * secondTitle/secondDetail pairs, sent as repeated protobuf tag 6.
     */
    @SerializeField(index = 5, type = SerializeType.List, serverType = "FlightInlandMiddleComfortDetailInformation",
            format = "",
            require = false, length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightInlandMiddleComfortDetailInformationModel> comfortDetailList = new ArrayList<>();

    public FlightInlandMiddleComfortInformationModel()
    {
        super.realServiceCode="10003201";
    }

    @Override
    public FlightInlandMiddleComfortInformationModel clone() {
        FlightInlandMiddleComfortInformationModel cloneData = null;
        try {
            // super.clone() copies fields shallowly, so without the next line the clone and the
            // original would hold one ArrayList, and edits to either list would show in both.
            cloneData = (FlightInlandMiddleComfortInformationModel) super.clone();
            //克隆可变对象
            cloneData.comfortDetailList= BusinessListUtil.cloneList(comfortDetailList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneData;
    }
}
