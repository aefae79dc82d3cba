/*
 * Carries one note for the order completion page as a type code plus its text. Both fields are
 * mapped by SerializeField index and by protobuf tags 1 and 2. The constructor sets
 * realServiceCode, and clone is a plain shallow copy since both fields are immutable values.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightOrderCompletionPageNoteInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * The format lists note kinds 1 to 7 and 9 to 13, with no 8. For example, 2 is the view-order
	 * button title, 4 the jump address, and 5 the polling interval for order status updates (five
	 * minutes by default). Kind 12 is a rebook address whose parameters the server joins.
	 */
	@SerializeField(format = "1=出票后我们会立即发送短信通知您。如遇陌生号码发送的航班变动、订单异常等信息，请勿轻信以防受骗（7.03）;2=按钮标题（查看订单）;3=按钮描述（操作退改签、报销凭证、值机）;4=跳转地址（不拆单时跳转地址到订单详情页，拆单时下发跳转地址是订单列表页地址）;5=查询订单状态更新服务的间隔时间设置，服务端配置（默认5分钟）;6=Vivo提示信息（7.03）;7=选座偏好标题内容（7.03）;9=选座确认浮层的提示文案;10=状态为取消中、已取消、抢票失败弹框提示文案;11=状态为取消中、已取消、抢票失败弹框,查看订单跳转地址（拆单跳转到我携机票订单列表，未拆单跳转订单详情）;12=状态为取消中、已取消、抢票失败弹框,重新预订跳转地址（地址的参数服务端拼接，客户端提供各个参数的含义并确保跳转的准确性，参数包括出发到达城市三字码，时间，舱等，是否携带儿童，婴儿，携带几个儿童婴儿等，国际国内的条件不同需分开处理）;13=拆单时的提示文案（注：您的本次预订已拆分成2个订单）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int noteType = 0;
	/**
	 * Sample texts keyed by noteType. For type 5 the content is the interval value itself, for
	 * example "5". Types 11 and 12 are addresses supplied by the client.
	 */
	@SerializeField(format = "1时：出票后我们会立即发送短信通知您。如遇陌生号码发送的航班变动、订单异常等信息，请勿轻信以防受骗;"
			+ "2=按钮标题（查看订单）;"
			+ "3=按钮描述（操作退改签、报销凭证、值机）;"
			+ "4=跳转地址（不拆单时跳转地址到订单详情页，拆单时下发跳转地址是订单列表页地址）;"
			+ "5=5;" + "6=vivo智能手机提醒您关注航班信息;"
			+ "7=您的选座偏好是：;" + ";"
			+ "9=我们将在选座开放第一时间为您自动选座位，机票首页点击 “在线选座” 可查看选座结果;"
			+ "10时：;取消中：抱歉，订单取消中，取消成功直接为您操作退款;"
			+ "已取消：抱歉，已帮您取消订单，取消成功直接为您操作退款;"
			+ "11：客户端提供地址;" + "12：客户端提供地址;" + "13：注：您的本次预订已拆分成2个订单", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String content = "";

	public FlightOrderCompletionPageNoteInformationModel() {
		super();
		super.realServiceCode = "13015701";

	}

	@Override
	public FlightOrderCompletionPageNoteInformationModel clone() {
		FlightOrderCompletionPageNoteInformationModel cloneClass = null;
		try {
			cloneClass = (FlightOrderCompletionPageNoteInformationModel) super.clone();
		} catch (Exception e) {
			// On failure the stack trace is printed and null is returned.
			e.printStackTrace();
		}
		return cloneClass;
	}
}
