/*
 * Holds one typed order note, an integer kind plus its text, with annotations for both the
 * field-index serializer and protobuf tags. The constructor stamps a fixed service code, and clone
 * returns a shallow copy, or null on failure.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandOrderNoteInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * The format string lists kinds 1 to 14. For example, 1 is the time limit in minutes for
	 * changing a created order, 2 is the latest-ticketing-time text, and 3 means X products were
	 * out of stock. 0 is the unset default.
	 */
	@SerializeField(format = "1=创建完订单后可修改订单的时长限制（分钟）（6.10） " + "2=最晚出票时间显示文案（6.11） " + "3=当成功创建机票订单时其中X产品无库存的情况（6.12） " + "4=用户下一次预订享受的特权优惠提示文案（服务端拼接下发6.13） " + "5=下发抢票提示文案在完成页展示（服务端判断好对应的政策下发对应的文案6.19） " + "6=预订完成页用户自定义偏好文案，本次预订信息是您的常用信息吗？（6.20） " + "7=偏好浮层页的文案（6.20） " + "8=用户自定义偏好的实例图片地址（浮层页）（6.20） " + "9=浦东机场快速安检（7.01） " + "10=浦东机场快速安检答题按钮内容（例如：免费领）（7.01） " + "11=浦东答题送安检弹框图片地址（7.01） " + "12=个人商旅完成页展示的Icon地址（4.04） " + "13=个人商旅完成页展示的文案（7.04） " + "14=个人商旅完成页展示文案跳转链接（7.04）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int noteType = 0;

	/**
	 * Meaning depends on noteType. For 1 it is a duration such as 15. For 3 it is a
	 * comma-separated list of X product IDs: fill-in page IDs are 9, 10 and 11, and
	 * confirmation-page IDs start at 100. For 4 it is a next-booking reward message.
	 */
	@SerializeField(format = "当1时：下发修改订单的条件之一时长限制（例如：15） " + "当3时：下发无库存的X产品列表（如果多个用英文逗号分隔，填写页下发的X产品的typeID和预订时的TypeID一致（9：快速安检通道，10：贵宾休息室，11：安检通道加休息室）；确认页下发的X产品的ID由服务端自定义，从100开始（100：直连接送机） " + "当4时：下发欢迎下次再来，下次预订成功将赠送“无忧退票险”一份", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String noteContent = "";

	public FlightInlandOrderNoteInformationModel() {
		super();
		super.realServiceCode = "10401002";
	}

	@Override
	public FlightInlandOrderNoteInformationModel clone() {
		FlightInlandOrderNoteInformationModel cloneObj = null;
		try {
			cloneObj = (FlightInlandOrderNoteInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObj;
	}

}
