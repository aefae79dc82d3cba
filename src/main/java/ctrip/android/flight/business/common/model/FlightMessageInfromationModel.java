/*
 * Carries one server-sent flight message: an int message kind and an int display style decide how
 * the title, content and URL strings are read, and a list of extension records and a campaign
 * category travel with it. Each field is annotated twice, by index for the positional serializer
 * and by tag for protobuf, and every tag here is the index plus one, so a new field needs both
 * numbers kept in step.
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
 * 航班消息信息
 * 
 */
public class FlightMessageInfromationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Message kind, codes 1 to 7: welcome header, user privilege, announcement, order awaiting
	 * payment, order with a flight change, user medal, birthday gift. The default of 0 stands when
	 * nothing is sent. The string fields below change meaning with this code.
	 */
	@SerializeField(format = "1=公共消息头（例如：欢迎回来，[xxx]）;2=用户特权信息（用户特权）;3=公告信息;4=订单已提交待支付提示信息;5=订单有航变提示信息;"
			+ "6=用户勋章消息（6.19）;7=用户生日礼物消息（6.19）", type = SerializeType.Int4, index = 0, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int messageType = 0;
	
	/**
	 * Display style, codes 1 to 4: alert, floating overlay text, inline text, inline image logo.
	 */
	@SerializeField(format = "1=Alert提示（紧急消息）;2=浮层文字显示（重要消息）;3=页面内文字显示（普通消息）（用户特权，用户勋章，生日礼物）;"
			+ "4=页面内展示图片Logo（例如：会员Plus权益）（7.04）", 
			type = SerializeType.Int4, index = 1, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int messageShowType = 0;
	
	//公告标题（例如：重要提示）;1时：无 ;2时：无  ;3时：公告标题（例如：重要提示） ;4时：无  ;5时：无 ;6时：无 ;7时：无
	@SerializeField(format = "1时：无;2时：无;3时：公告标题（例如：重要提示）;4时：无;5时：无;6时：无;7时：无", 
			type = SerializeType.Dynamic, index = 2, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String messageTitle = "";
	
	//1时：欢迎回来，小白
	//2时：你有一个免费休息室特权	
	//3时：机场因为天气关闭等等
	//4时：您有一个订单待支付（下发订单号）	
	//5时：你有一个航班发生变动（下发订单号）
	//6时：用户勋章icon的地址（6.19）（服务端做配置）
	//7时：不下发（6.19）
	@SerializeField(format = "1时：欢迎回来，小白;2时：你有一个免费休息室特权;3时：机场因为天气关闭等等;4时：您有一个订单待支付（下发订单号）;"
			+ "5时：你有一个航班发生变动（下发订单号）;6时：用户勋章icon的地址（6.19）（服务端做配置）;7时：不下发（6.19）", 
			type = SerializeType.Dynamic, index = 3, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String messageContent = "";
	
	//1=无; 2=6.17之前无（6.17及之后有下发的是弹出图片的URL，该URL服务端做配置可修改，如果无下发则客户端不弹出浮层（自动或者触发都不弹浮层））;
    //3=（单个订单国内：ctrip://wireless/flight_inland_orderdetail?orderId=123;
    //单个订单国际：ctrip://wireless/flight_int_orderdetail?orderId=123;
    //多个订单：;跳转到订单列表（客户端提供URL）;）;
    //当6时，下发用户勋章的跳转地址（服务端做配置）（6.19）;当7时，下发空（因为生日不做跳转）（服务端做配置）（6.19）
    @SerializeField(format = "1=无;2=6.17之前无（6.17及之后有下发的是弹出图片的URL，该URL服务端做配置可修改，如果无下发则客户端不弹出浮层（自动或者触发都不弹浮层））;"+
    "3=（单个订单国内：ctrip://wireless/flight_inland_orderdetail?orderId=123;单个订单国际：ctrip://wireless/flight_int_orderdetail?orderId=123;"+
    "多个订单：;跳转到订单列表（客户端提供URL）;）;当6时，下发用户勋章的跳转地址（服务端做配置）（6.19）;"+
    "当7时，下发空（因为生日不做跳转）（服务端做配置）（6.19）", 
			type = SerializeType.Dynamic, index = 4, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String messageUrl = "";
	
	/**
	 * Repeated protobuf message at tag 6, serialized as a list of the named server type. It starts
	 * as an empty list rather than null, so readers can iterate without a check.
	 */
	@SerializeField(format = "", serverType = "FlightMessageExtentInformation", type = SerializeType.List, index = 5, length = 0, require = false)
	@ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightMessageExtentInformationModel> messageExtentInfoList = new ArrayList<FlightMessageExtentInformationModel>();
	
	//活动分类
	@SerializeField(format = "深圳长沙出发高频送安检通道 H01;南航广州珀斯送接送机券 N01;中山江门用户珠海出发送机票立减券 D01/D02;川航919机票99元起 T01;机场泊车首日免单 P01;国内休息室"+
	"拉新 L01;新西兰航空公司上海奥克兰航线用户拉新 NP01;休眠用户唤醒 R                                                         ;低频用户刺激   L                                                         ", 
			type = SerializeType.Dynamic, index = 6, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String campaignCategory = "";
	
	/**
	 * Each instance is stamped with a fixed service code on the inherited realServiceCode field.
	 */
	public FlightMessageInfromationModel(){
		super.realServiceCode = "13008701";
	}

	@Override
	public FlightMessageInfromationModel clone(){
		FlightMessageInfromationModel cloneModel = null;
		// The list is replaced with the result of BusinessListUtil.cloneList. If super.clone
		// throws, the exception is printed and null is returned, so callers must handle a null
		// copy. If cloneList throws instead, the copy is still returned with its list not
		// replaced.
		try {
			cloneModel = (FlightMessageInfromationModel) super.clone();
			cloneModel.messageExtentInfoList = BusinessListUtil.cloneList(this.messageExtentInfoList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneModel;
	}
}
