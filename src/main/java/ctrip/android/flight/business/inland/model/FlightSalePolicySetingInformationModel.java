/*
 * One sale-policy rule. salePolicyType picks what is limited: 1 card type, 2 booking headcount, 3
 * booking frequency, 4 age. passengerType and ticketType narrow the rule, and resultFlag is 0 for
 * no limit or 1 for limited. How salePolicyContent reads depends on salePolicyType: a
 * semicolon-separated list for 1, a range such as 2-5 for 2 (a single count of 3 is sent as 3-3),
 * a number such as 5 for 3, and a range such as 18-60 for 4. As in the other policy model, each
 * protobuf tag is the SerializeField index plus one.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 销售政策数据模型
 */
public class FlightSalePolicySetingInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 限制政策类型 1=证件类型限制（具体的证据类型从SalePolicyInfo.CartTypes获取）
	 * 2=限制预订人数（具体的人数从） 3=限制预订频次 4=限制年龄
	 */
	@SerializeField(
			format = "1=证件类型限制（具体的证据类型从SalePolicyInfo.CartTypes获取） 2=限制预订人数（具体的人数从） 3=限制预订频次 4=限制年龄",
			index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int salePolicyType = 0;
	/**
	 * 乘客类型 0=（不区分乘客类型） 1=成人 2=儿童 3=婴儿 4=老人
	 */
	@SerializeField(
			format = "0=（不区分乘客类型） 1=成人 2=儿童 3=婴儿 4=老人",
			index = 1, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int passengerType = 0;
	/**
	 * 乘客与票类型 0=成人订成人票 1=儿童订成人票 2=儿童订儿童票 3=婴儿订婴儿票 4=婴儿订儿童票 5=婴儿订成人票
	 */
	@SerializeField(
			format = "0=成人订成人票 1=儿童订成人票 2=儿童订儿童票 3=婴儿订婴儿票 4=婴儿订儿童票 5=婴儿订成人票",
			index = 2, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int ticketType = 0;
	/**
	 * 描述 1：用英文分号分隔 2：例如：2-5，对于现在非区间的，例如3人，则下发3-3 3：例如：5（高频政策） 4：例如：18-60给下发区间
	 */
	@SerializeField(
			format = "1：用英文分号分隔 2：例如：2-5，对于现在非区间的，例如3人，则下发3-3 3：例如：5（高频政策） 4：例如：18-60给下发区间",
			index = 3, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String salePolicyContent = "";
	/**
	 * 结果标识 0=不限制 1=限制
	 */
	@SerializeField(
			format = "0=不限制 1=限制",
			index = 4, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int resultFlag = 0;

	/**
	 * The defaults carry meaning. passengerType 0 means any passenger type, ticketType 0 means an
	 * adult on an adult ticket, and resultFlag 0 means not limited. salePolicyType 0 matches no
	 * listed type.
	 */
	public FlightSalePolicySetingInformationModel() {
		realServiceCode = "10400202";
	}

	/**
	 * Returns a copy from super.clone(), or null after printing the stack trace.
	 */
	@Override
	public FlightSalePolicySetingInformationModel clone() {
		FlightSalePolicySetingInformationModel result = null;
		try {
			result = (FlightSalePolicySetingInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
