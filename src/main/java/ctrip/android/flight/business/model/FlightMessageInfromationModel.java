/*
 * Carries one flight message between client and service: its kind, how it is shown, title, body,
 * link, campaign code and a list of extension entries. Each field is annotated twice, with a
 * SerializeField index and a protobuf tag, and in every field here the tag is the index plus one,
 * so messageType is index 0 and tag 1, and campaignCategory is index 6 and tag 7. The constructor
 * fixes the inherited service code, and clone copies the instance and then gives the copy its own
 * extension list.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightMessageExtentInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Implements Cloneable and overrides clone with a covariant return type, so callers get this type
 * back without a cast.
 */
public class FlightMessageInfromationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Sets the inherited realServiceCode to one fixed code, so every instance built here carries
     * the same value.
     */
    public FlightMessageInfromationModel(){
        super.realServiceCode = "13008701";
    }

    @Override
    public FlightMessageInfromationModel clone() {
        // Starts as null, so if super.clone() throws, the catch prints the trace and null is
        // returned; if only the list copy throws, the object from super.clone() is returned with
        // the list it already held.
        FlightMessageInfromationModel newrequest = null;
        try {
            newrequest = (FlightMessageInfromationModel) super.clone();
            // The list field is reassigned from BusinessListUtil.cloneList rather than keeping the
            // reference that super.clone() copied from this object.
            newrequest.messageExtentInfoList = BusinessListUtil.cloneList(this.messageExtentInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newrequest;
    }

    /**
     * 消息类型：1=公共消息头（例如：欢迎回来，[xxx]）;2=用户特权信息（用户特权）;3=公告信息;4=订单已提交待支付提示信息;5=订单有航变提示信息;6=用户勋章消息（6.19）;7=用户生日礼物消息（6.19）
     */
    @SerializeField(index = 0, type = SerializeType.Int4, format = "1=公共消息头（例如：欢迎回来，[xxx]）;2=用户特权信息（用户特权）;3=公告信息;4=订单已提交待支付提示信息;5=订单有航变提示信息;6=用户勋章消息（6.19）;7=用户生日礼物消息（6.19）", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int messageType = 0;
    /**
     * 消息显示类型：1=Alert提示（紧急消息）;2=浮层文字显示（重要消息）;3=页面内文字显示（普通消息）（用户特权，用户勋章，生日礼物）;4=页面内展示图片Logo（例如：会员Plus权益）（7.04）
     */
    @SerializeField(index = 1, type = SerializeType.Int4, format = "1=Alert提示（紧急消息）;2=浮层文字显示（重要消息）;3=页面内文字显示（普通消息）（用户特权，用户勋章，生日礼物）;4=页面内展示图片Logo（例如：会员Plus权益）（7.04）", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int messageShowType = 0;
    /**
     * 1时：无;2时：无;3时：公告标题（例如：重要提示）;4时：无;5时：无;6时：无;7时：无
     */
    @SerializeField(index = 2, type = SerializeType.Dynamic, format = "1时：无;2时：无;3时：公告标题（例如：重要提示）;4时：无;5时：无;6时：无;7时：无", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String messageTitle = "";
    /**
     * 1时：欢迎回来，小白;2时：你有一个免费休息室特权;3时：机场因为天气关闭等等;4时：您有一个订单待支付（下发订单号）;5时：你有一个航班发生变动（下发订单号）;6时：用户勋章icon的地址（6.19）（服务端做配置）;7时：不下发（6.19）
     */
    @SerializeField(index = 3, type = SerializeType.Dynamic, format = "1时：欢迎回来，小白;2时：你有一个免费休息室特权;3时：机场因为天气关闭等等;4时：您有一个订单待支付（下发订单号）;5时：你有一个航班发生变动（下发订单号）;6时：用户勋章icon的地址（6.19）（服务端做配置）;7时：不下发（6.19）", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String messageContent = "";
    /**
     * 1=无;2=6.17之前无（6.17及之后有下发的是弹出图片的URL，该URL服务端做配置可修改，如果无下发则客户端不弹出浮层（自动或者触发都不弹浮层））;
     */
    @SerializeField(index = 4, type = SerializeType.Dynamic, format = "1=无;2=6.17之前无（6.17及之后有下发的是弹出图片的URL，该URL服务端做配置可修改，如果无下发则客户端不弹出浮层（自动或者触发都不弹浮层））;3=（单个订单国内：example://wireless/flight_inland_orderdetail?orderId=123;单个订单国际：example://wireless/flight_int_orderdetail?orderId=123;多个订单：;跳转到订单列表（客户端提供URL）;）;当6时，下发用户勋章的跳转地址（服务端做配置）（6.19）;当7时，下发空（因为生日不做跳转）（服务端做配置）（6.19）", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String messageUrl = "";
    /**
     * 消息扩展集合
     */
    @SerializeField(index = 5, type = SerializeType.List, serverType = "FlightMessageExtentInformation", format = "", length = 0, require = false)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightMessageExtentInformationModel> messageExtentInfoList = new ArrayList<>();
    /**
     * campaignCategory has no Javadoc; its format text pairs each campaign with a short code such
     * as H01, P01 or R, and some entries are padded with trailing spaces inside the string. It
     * defaults to the empty string, so an absent value reads as "" rather than null.
     */
    @SerializeField(index = 6, type = SerializeType.Dynamic, format = "深圳长沙出发高频送安检通道 H01;南航广州珀斯送接送机券 N01;中山江门用户珠海出发送机票立减券 D01/D02;川航919机票99元起 T01;机场泊车首日免单 P01;国内休息室拉新 L01;新西兰航空公司上海奥克兰航线用户拉新 NP01;休眠用户唤醒 R                                                         ;低频用户刺激   L                                                         ", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String campaignCategory = "";
}
