/*
 * Holds one note shown on the X-product confirm page as a bean that the framework reads and writes
 * through its SerializeField and ProtoBufferField annotations. The note has a numeric kind, a
 * title and a text. The kind decides how the text is to be read, and clone gives callers a
 * separate copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightXProductConfirmPageNoteInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Code that picks which note this is, per the format table, with zero as the unset default.
	 * For code 21 the text packs five pipe-separated numbers, for example 2|1|5|90|10. That
	 * example means a default of two hours before takeoff, changeable from one to five hours, at
	 * least 90 minutes after now, and adjusted in 10-minute steps.
	 */
	@SerializeField(format = "1=确认页重要提示文案;2=X产品主标题描述文案;3=接送机推荐文案下发（例如：选择蓝鲸专车接送机，旅程更轻松！）（6.10）;4=支付时限（默认30分钟）（6.10）;5=支付时限说明文案（例如：请在30分钟内完成支付，超时订单将失效哦）;6=当需要报销凭证且是机场自取的配送方式时下发的说明文案（6.10，例如：暂不支持机场自取，另行邮寄）;7=当需要报销凭证且是快递时下发（6.10 例如：与机票报销凭证合并邮寄）;8=接送机发票抬头说明（6.10）;9=停车场产品推荐文案下发（例如：选择停车服务，自驾乘车，时间自由掌控！）;10=特权图片IconURL（6.17接送机特权）;11=特权文案（6.17机送机特权）（6.20增加优化）;12=特权价名称;13=特权券文案;14=接送机填写之前退改文案（6.18）;15=X产品报销凭证说明文案（前提是填写页报销凭证不需要发票抬头）（6.19）;16=X产品关于报销凭证是开普通发票还是定额发票的X项计算设置（多个用英文分号分隔，该值服务端做到配置系统中，可以后期随时调整）（6.19）;17=接送机使用说明引导文案（6.20使用说明文案从获取价格查询接口获得，当没有查询价格时查看说明文案时的展示内容，服务端做配置）;18=往返接机产品的描述（例如：来机场接我）;19=往返送机产品的描述（例如：送我去机场）;20=参考地名称（例如：市中心）;21=用车时间设置服务端控制(6.18)（/默认起飞前2小时，起飞前1-5小时可改，且需大于当前时间90分钟，更改时间颗粒度为10分钟，需服务端下发，可配（2|1|5|90|10））;22=国际段接送机是否使用特权券的开关控制（T：使用，F：不使用）（6.20）", index = 0,
			serverType = "", require = false, type = SerializeType.Int4, length = 0)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 1)
	public int noteType = 0;

	@SerializeField(format = "", index = 1, serverType = "", require = false, type = SerializeType.Dynamic, length = 0)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 2)
	public String noteTitle = "";

	/**
	 * The text's shape depends on noteType. For 15 it holds bracketed placeholders the client
	 * fills in, for 16 semicolon-separated values, and for 22 a T or F switch.
	 */
	@SerializeField(format = "10=IconURL;11=您有1次机票特权优惠机会，可享【xxx】程特权价,【xxx】服务端下发（6.20修改提示，增加多个特权提示）;12=特权价;15=[XXX]产品提供定额发票，预计于[XX月XX日]与机票报销凭证一同送达”(中括号中的值需要客户端替换)（6.19）;16=服务端下发PackagetypeID对应的值，多个使用英文分号分隔。;22=下发（T:使用；F：不使用）（6.20）", index = 2,
			serverType = "", require = false, type = SerializeType.Dynamic, length = 0)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 3)
	public String noteContent = "";

	public FlightXProductConfirmPageNoteInformationModel() {
		super();
		super.realServiceCode = "13011301";
	}

	@Override
	public FlightXProductConfirmPageNoteInformationModel clone() {
		FlightXProductConfirmPageNoteInformationModel other = null;
		// A failed super.clone() is only printed, so other stays null and the method returns null;
		// callers must check for it.
		try {
			other = (FlightXProductConfirmPageNoteInformationModel) super.clone();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return other;
	}
}
