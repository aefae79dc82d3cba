/*
 * Describes one comfort item of a domestic flight quote: a numeric comfortType that picks which
 * aspect is described, a weight, title, content and logo URL strings, and a list of
 * FlightComfortDetailInformationModel sub-entries. The clone copies the scalar fields through
 * super.clone(), then gives the copy a list from BusinessListUtil.cloneList. Every string defaults
 * to empty and the list to an empty ArrayList, so a new instance has no null members. All six
 * fields are optional in their SerializeField.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * <br>
 * 舒适度<br>
 * 国内机票舒适度基本信息结构<br>
 * 协议编号: 10400202<br>
 * 默认值: comfortType:0,weight:0,comfortTitle:,comfortContent:,logoURL:,ComfortDetailList:
 */
public class FlightComfortInformationModel extends CtripBusinessBean
        implements Cloneable {


    // 舒适度类型
    // 1=舒适度评分 2=航司服务等级(5星级) 3=餐食说明 4=座位间距（80cm） 5=座位宽度（80cm） 6=娱乐设备 7=机型说明 8=机龄（年） 9=WIFI说明 10=电源说明 11=机场服务说明 12=历史准点率 13=登机廊桥率
    @SerializeField(format = "1=舒适度评分 2=航司服务等级(5星级) 3=餐食说明 4=座位间距（80cm） 5=座位宽度（80cm） 6=娱乐设备 7=机型说明 8=机龄（年） 9=WIFI说明 10=电源说明 11=机场服务说明 12=历史准点率 13=登机廊桥率", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int comfortType = 0;
    // 权重
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int weight = 0;
    // 标题
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String comfortTitle = "";
    // 内容
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String comfortContent = "";
    // logo
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String logoURL = "";
    // 内容副段
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightComfortDetailInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightComfortDetailInformationModel> comfortDetailList = new ArrayList<FlightComfortDetailInformationModel>();



    /**
     * <br>
     * constructed
     */
    public FlightComfortInformationModel() {
        super();
        // Uses the same code as FlightComfortDetailInformationModel. It is set after super() so it
        // replaces any default from the base class.
        this.realServiceCode = "10400202";

    }

    /**
     * Returns null when super.clone() fails, because o is only assigned by that call.
     */
    @Override
    public FlightComfortInformationModel clone() {
        FlightComfortInformationModel o = null;
        try {
            o = (FlightComfortInformationModel) super.clone();

            // The list is reassigned after super.clone(), so the copy holds the result of
            // cloneList instead of whatever reference super.clone() left. If this line throws, o
            // is still returned and keeps that earlier reference.
            o.comfortDetailList = BusinessListUtil.cloneList(this.comfortDetailList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return o;
    }

}
